package h3;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Kotlin's CloseableKt under a shrunk name. */
public final class g_2
{
    /** closeFinally */
    public static void c(Closeable closeable, Throwable cause)
    {
        CloseableKt.closeFinally(closeable, cause);
    }
}
