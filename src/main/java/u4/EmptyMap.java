package u4;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's empty map under a shrunk name. */
public final class EmptyMap
{
    public static final Map h = MapsKt.emptyMap();

    private EmptyMap()
    {
    }
}
