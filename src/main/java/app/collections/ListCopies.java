package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's toList and toMutableList. */
public final class ListCopies
{
    public static <T> List<T> copy(Iterable<? extends T> iterable)
    {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> mutableCopy(Iterable<? extends T> iterable)
    {
        return CollectionsKt.toMutableList(iterable);
    }
}
