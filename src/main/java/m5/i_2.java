package m5;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt (JVM part) under a shrunk name. */
public final class i_2
{
    /** startsWith */
    public static boolean r(String text, String prefix, boolean ignoreCase)
    {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
