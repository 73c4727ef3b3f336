package u4;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's empty list under its shrunk name. */
public final class l
{
    public static final List h = CollectionsKt.emptyList();

    private l()
    {
    }
}
