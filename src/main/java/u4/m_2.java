package u4;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's empty map under a shrunk name. */
public final class m_2
{
    public static final Map h = MapsKt.emptyMap();

    private m_2()
    {
    }
}
