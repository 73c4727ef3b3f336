package helpers;

import encoding.StructureEncoder;
import encoding.ValueEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** The generated serializers' "output = encoder.beginStructure(serialDesc)" step, under another name. */
public final class EncoderHelper
{
    public static StructureEncoder beginStructure(ValueEncoder encoder, SerialDescriptor descriptor, String outputName, SerialDescriptor serialDesc, String serialDescName)
    {
        return new StructureEncoder(encoder.encoder.beginStructure(descriptor));
    }
}
