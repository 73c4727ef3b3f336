package p;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/** The generated serializers' "output = encoder.beginStructure(serialDesc)" step. */
public final class b_2
{
    public static w5.a_2 b(w5.b_2 encoder, SerialDescriptor descriptor, String outputName, SerialDescriptor serialDesc, String serialDescName)
    {
        return encoder.b(descriptor);
    }

    public static CompositeEncoder b(Encoder encoder, SerialDescriptor descriptor, String outputName, SerialDescriptor serialDesc, String serialDescName)
    {
        return encoder.beginStructure(descriptor);
    }
}
