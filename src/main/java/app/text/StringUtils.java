package app.text;

import java.util.Locale;

/** Kotlin's String.lowercase(). */
public final class StringUtils
{
    public static String lowercase(String text)
    {
        return text.toLowerCase(Locale.ROOT);
    }
}
