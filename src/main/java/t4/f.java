package t4;

/** kotlin.Unit under its shrunk name. */
public final class f
{
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private f()
    {
    }
}
