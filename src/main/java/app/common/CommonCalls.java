package app.common;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Calls the shrinker had gathered in one place: the serializers' beginStructure step and a string end. */
public final class CommonCalls
{
    public static w5.a_2 beginOutput(w5.b_2 encoder, SerialDescriptor descriptor, String outputName, SerialDescriptor serialDesc, String serialDescName)
    {
        return p.b_2.b(encoder, descriptor, outputName, serialDesc, serialDescName);
    }

    /** Appends the value and the closing text and returns the whole string. */
    public static String appendClosing(StringBuilder builder, Object value, String closing)
    {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
