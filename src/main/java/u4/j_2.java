package u4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's CollectionsKt under a second shrunk name. */
public final class j_2
{
    /** toMutableList */
    public static <T> ArrayList<T> P(Iterable<? extends T> iterable)
    {
        return CollectionsKt.toCollection(iterable, new ArrayList<T>());
    }

    /** firstOrNull */
    public static <T> T G(List<? extends T> list)
    {
        return CollectionsKt.firstOrNull(list);
    }

    /** toList */
    public static <T> List<T> O(Iterable<? extends T> iterable)
    {
        return CollectionsKt.toList(iterable);
    }

    /**
     * joinToString; an argument whose bit is set in the mask takes its default (1 separator,
     * 2 prefix, 4 postfix, 32 transform).
     */
    public static <T> String J(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask)
    {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    /** plus(collection, element) */
    public static <T> ArrayList<T> L(Collection<? extends T> collection, T element)
    {
        return new ArrayList<>(CollectionsKt.plus(collection, element));
    }
}
