/*
 * Builds file URIs for stored files.
 */
package app.files;

import android.net.Uri;

import java.io.File;

/**
 * File URIs of stored files.
 */
public final class FileUris {

    /**
     * URI of the file with this file's name in the directory.
     */
    public static Uri toUri(File directory, File file) {
        return Uri.fromFile(new File(directory, file.getName()));
    }
}
