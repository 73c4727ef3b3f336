package f5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx.serialization's getNullable under its shrunk holder's name. */
public final class c_2
{
    public static <T> x5.DelegatingSerializer<T> f(KSerializer<T> serializer)
    {
        return new x5.DelegatingSerializer<>(BuiltinSerializersKt.getNullable(serializer));
    }
}
