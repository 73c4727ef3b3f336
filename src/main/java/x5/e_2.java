package x5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * kotlinx.serialization's GeneratedSerializer under its shrunk name. The generated serializers
 * of the claim request classes implement a() (descriptor), b() (serialize), c() (child
 * serializers) and d(); they only encode.
 */
public interface e_2 extends GeneratedSerializer<Object>, u5.a_2<Object>, serial.ElementSerializer<Object>
{
    v5.b_2 a();

    void b(w5.b_2 encoder, Object value);

    u5.a_2<?>[] c();

    void d();

    @Override
    default SerialDescriptor getDescriptor()
    {
        return a();
    }

    @Override
    default void serialize(Encoder encoder, Object value)
    {
        b(new w5.b_2(encoder), value);
    }

    @Override
    default KSerializer<?>[] childSerializers()
    {
        return c();
    }

    @Override
    default Object deserialize(Decoder decoder)
    {
        throw new UnsupportedOperationException(a().getSerialName() + " is only serialized");
    }
}
