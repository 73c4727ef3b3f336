package m5;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt under a shrunk name. */
public final class m_2
{
    /** lastIndexOf(char) over the whole text */
    public static int B(CharSequence text, char c, int startIndex, int mask)
    {
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    /** removePrefix */
    public static String E(String text, CharSequence prefix)
    {
        return StringsKt.removePrefix(text, prefix);
    }

    /** split */
    public static List<String> I(CharSequence text, String[] delimiters)
    {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** contains */
    public static boolean t(CharSequence text, CharSequence other, boolean ignoreCase)
    {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
