package f5;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's Reflection under its shrunk name. */
public final class p_2
{
    /** getOrCreateKotlinClass */
    public static <T> KClass<T> a(Class<T> javaClass)
    {
        return (KClass<T>) Reflection.getOrCreateKotlinClass(javaClass);
    }
}
