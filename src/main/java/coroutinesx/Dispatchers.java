package coroutinesx;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx.coroutines' Dispatchers under another name, with IO as a field. */
public final class Dispatchers
{
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers()
    {
    }
}
