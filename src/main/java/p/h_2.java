package p;

/**
 * Helpers for an enum the shrinker had turned into ints: value v stands for the constant with
 * ordinal v - 1 (0 stands for null).
 */
public final class h_2
{
    /** ordinal */
    public static int b(int value)
    {
        return app.types.AttributeTypes.ordinal(value);
    }

    /** values() of an enum with the given number of constants */
    public static int[] c(int count)
    {
        int[] values = new int[count];
        for(int i = 0; i < count; i++)
        {
            values[i] = i + 1;
        }
        return values;
    }
}
