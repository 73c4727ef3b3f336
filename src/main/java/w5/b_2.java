package w5;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/** Holds the real Encoder handed to the generated serializers. */
public final class b_2
{
    public final Encoder encoder;

    public b_2(Encoder encoder)
    {
        this.encoder = encoder;
    }

    /** beginStructure */
    public a_2 b(SerialDescriptor descriptor)
    {
        return new a_2(encoder.beginStructure(descriptor));
    }
}
