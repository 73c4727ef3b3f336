package u4;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under a shrunk name. */
public final class e_2
{
    /** collectionSizeOrDefault(iterable, 10) */
    public static int D(Iterable<?> iterable)
    {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
