package x5;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx.serialization's list serializer under its shrunk name. */
public final class c_2<E> extends DelegatingSerializer<List<E>>
{
    public c_2(KSerializer<E> elementSerializer)
    {
        super(BuiltinSerializersKt.ListSerializer(elementSerializer));
    }
}
