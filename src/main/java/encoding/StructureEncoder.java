package encoding;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/** Holds the real CompositeEncoder a generated serializer writes its elements to. */
public final class StructureEncoder
{
    public final CompositeEncoder output;

    public StructureEncoder(CompositeEncoder output)
    {
        this.output = output;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value)
    {
        output.encodeSerializableElement(descriptor, index, serializer, value);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value)
    {
        output.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public void encodeStringElement(SerialDescriptor descriptor, int index, String value)
    {
        output.encodeStringElement(descriptor, index, value);
    }

    public void endStructure(SerialDescriptor descriptor)
    {
        output.endStructure(descriptor);
    }
}
