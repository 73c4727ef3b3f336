package app.collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's collectionSizeOrDefault(iterable, 10). */
public final class ListUtils
{
    public static int sizeOrDefault(Iterable<?> iterable)
    {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
