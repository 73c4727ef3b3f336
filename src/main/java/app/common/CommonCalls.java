package app.common;

/** A string end the shrinker had gathered in one place. */
public final class CommonCalls
{
    /** Appends the value and the closing text and returns the whole string. */
    public static String appendClosing(StringBuilder builder, Object value, String closing)
    {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
