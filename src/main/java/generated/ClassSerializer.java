package generated;

import encoding.ValueEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import schema.TypeDescriptor;
import serial.ElementSerializer;

/** kotlinx.serialization's GeneratedSerializer under another name; it hands the encoder in wrapped. */
public interface ClassSerializer extends GeneratedSerializer<Object>, u5.a_2<Object>, ElementSerializer<Object>
{
    void serialize(ValueEncoder encoder, Object value);

    @Override
    TypeDescriptor getDescriptor();

    @Override
    ElementSerializer<?>[] childSerializers();

    @Override
    default void serialize(Encoder encoder, Object value)
    {
        serialize(new ValueEncoder(encoder), value);
    }
}
