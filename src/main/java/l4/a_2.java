package l4;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The shrinker's outline of new SimpleDateFormat(pattern, locale). */
public final class a_2
{
    public static SimpleDateFormat a(String pattern, Locale locale)
    {
        return new SimpleDateFormat(pattern, locale);
    }
}
