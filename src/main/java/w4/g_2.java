package w4;

import kotlin.coroutines.EmptyCoroutineContext;

/** Kotlin's EmptyCoroutineContext under its shrunk name. */
public final class g_2
{
    public static final EmptyCoroutineContext h = EmptyCoroutineContext.INSTANCE;

    private g_2()
    {
    }
}
