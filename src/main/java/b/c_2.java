package b;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/** Statics of Kotlin's ResultKt and CollectionsKt under one shrunk name. */
public final class c_2
{
    /** throwOnFailure */
    public static void A(Object result)
    {
        ResultKt.throwOnFailure(result);
    }

    /** createFailure */
    public static Object g(Throwable exception)
    {
        return ResultKt.createFailure(exception);
    }

    /** throwIndexOverflow */
    public static void z()
    {
        CollectionsKt.throwIndexOverflow();
    }

    /** listOf(element) */
    public static <T> List<T> t(T element)
    {
        return CollectionsKt.listOf(element);
    }
}
