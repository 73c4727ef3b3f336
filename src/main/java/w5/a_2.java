package w5;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/** Holds the real CompositeEncoder the generated serializers write their elements to. */
public final class a_2
{
    public final CompositeEncoder output;

    public a_2(CompositeEncoder output)
    {
        this.output = output;
    }

    /** encodeNullableSerializableElement */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void i(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value)
    {
        output.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    /** encodeSerializableElement */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void d(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value)
    {
        output.encodeSerializableElement(descriptor, index, serializer, value);
    }

    /** encodeStringElement */
    public void f(SerialDescriptor descriptor, int index, String value)
    {
        output.encodeStringElement(descriptor, index, value);
    }

    /** shouldEncodeElementDefault for element 0, the only element the serializers ask about. */
    public boolean h(SerialDescriptor descriptor)
    {
        return output.shouldEncodeElementDefault(descriptor, 0);
    }

    /** endStructure */
    public void e(SerialDescriptor descriptor)
    {
        output.endStructure(descriptor);
    }
}
