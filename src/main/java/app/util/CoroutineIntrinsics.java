package app.util;

import java.io.Closeable;

/** Kotlin's CloseableKt.closeFinally under another name. */
public final class CoroutineIntrinsics
{
    public static void closeFinally(Closeable closeable, Throwable cause)
    {
        g_2.c(closeable, cause);
    }
}
