package support;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/** The generated serializers' "output = encoder.beginStructure(serialDesc)" step, under another name. */
public final class SerializationSupport
{
    public static w5.a_2 beginStructure(w5.b_2 encoder, SerialDescriptor descriptor, String outputName, SerialDescriptor serialDesc, String serialDescName)
    {
        return p.b_2.b(encoder, descriptor, outputName, serialDesc, serialDescName);
    }

    public static CompositeEncoder beginStructure(Encoder encoder, SerialDescriptor descriptor, String outputName, SerialDescriptor serialDesc, String serialDescName)
    {
        return p.b_2.b(encoder, descriptor, outputName, serialDesc, serialDescName);
    }
}
