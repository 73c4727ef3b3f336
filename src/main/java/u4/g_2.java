package u4;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt under a third shrunk name. */
public final class g_2
{
    /** addAll */
    public static <T> boolean E(Collection<? super T> collection, Iterable<? extends T> elements)
    {
        return CollectionsKt.addAll(collection, elements);
    }
}
