package a;

/** The shrinker's outline of new StringBuilder(text). */
public final class b_2
{
    public static StringBuilder b(String text)
    {
        return new StringBuilder(text);
    }
}
