package c5;

import java.io.File;

import kotlin.io.FilesKt;

/** Kotlin's FilesKt under a shrunk name. */
public final class d_2
{
    /** resolve */
    public static File F(File parent, File relative)
    {
        return FilesKt.resolve(parent, relative);
    }

    /** resolve */
    public static File G(File parent, String relative)
    {
        return FilesKt.resolve(parent, relative);
    }

    /** copyTo without overwriting */
    public static File D(File source, File target)
    {
        return FilesKt.copyTo(source, target, false, 8192);
    }
}
