package app.collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's collectionSizeOrDefault(iterable, 10) under the names the callers use. */
public final class ListUtils
{
    public static int size(Iterable<?> iterable)
    {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static int sizeOf(Iterable<?> iterable)
    {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static int sizeOrDefault(Iterable<?> iterable)
    {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
