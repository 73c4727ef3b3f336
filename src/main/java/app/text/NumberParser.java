package app.text;

import kotlin.text.StringsKt;

/** Kotlin's String.toIntOrNull(). */
public final class NumberParser
{
    public static Integer parseIntOrNull(String text)
    {
        return StringsKt.toIntOrNull(text);
    }
}
