package u4;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's MapsKt under a shrunk name. */
public final class r_2
{
    /** toMap: a copy of the map */
    public static <K, V> Map<K, V> z(Map<? extends K, ? extends V> map)
    {
        return MapsKt.toMap(map);
    }

    /** toMap: puts the pairs into the destination */
    public static <K, V, M extends Map<? super K, ? super V>> M A(Iterable<? extends Pair<? extends K, ? extends V>> pairs, M destination)
    {
        return MapsKt.toMap(pairs, destination);
    }
}
