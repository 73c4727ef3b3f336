package builtins;

import kotlinx.serialization.KSerializer;

/** kotlinx.serialization's getNullable under another holder's name. */
public final class SerializerUtils
{
    public static <T> x5.DelegatingSerializer<T> nullable(KSerializer<T> serializer)
    {
        return f5.c_2.f(serializer);
    }
}
