package androidx.appcompat.widget;

import kotlin.jvm.internal.Intrinsics;

/**
 * The parameter check of an enum the shrinker had turned into ints, where 0 stands for null;
 * the shrinker had parked it in this package.
 */
public final class c1_2
{
    public static void d(int value, String paramName)
    {
        if(value == 0)
        {
            Intrinsics.checkNotNullParameter(null, paramName);
        }
    }
}
