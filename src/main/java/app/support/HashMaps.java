package app.support;

import kotlin.collections.MapsKt;

/** Kotlin's mapCapacity. */
public final class HashMaps
{
    public static int capacity(int expectedSize)
    {
        return MapsKt.mapCapacity(expectedSize);
    }
}
