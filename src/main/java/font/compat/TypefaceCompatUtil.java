/*
 * Moves font bytes between streams, resources, temporary cache files and content-provider
 * descriptors. getCacheFile reserves a new empty file in the cache directory, and
 * writeStreamToFile or copyResourceToFile fills it. mapFontFile maps the file behind a content URI
 * into memory read-only. Failures come back as null or false instead of exceptions, and streams
 * are closed through closeQuietly.
 */
package font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Utility methods for copying font content among file descriptors, input streams and
 * temporary files.
 */
public final class TypefaceCompatUtil {

    private static final String TAG = "TypefaceCompatUtil";

    /**
     * Copy the content of input stream to a temporary file.
     * @param file The target temporary file.
     * @param is The inputStream to provide the content.
     * @return true if the copy is successful.
     */
    public static boolean writeStreamToFile(File file, InputStream is) {
        // Disk writes are allowed on this thread for the copy, and the previous StrictMode policy
        // is restored in finally. This lets a caller on the main thread copy without a StrictMode
        // violation.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        try {
            // Passing false overwrites the file instead of appending to it, so the file holds only
            // this stream's bytes.
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen = 0;
            // Copies in 1 KB chunks until read returns -1 at end of stream. Only the readLen bytes
            // actually read are written.
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0 /* offestInBuffer */, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Error copying resource contents to temp file: " + e.getMessage());
            // Only the output stream is closed here. The input stream stays with the caller.
            return false;
        } finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(old);
        }
    }

    public static File getCacheFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            // Process and thread ids in the prefix keep concurrent callers from picking the same
            // names. For example, pid 1234 and tid 5678 give .font1234-5678-0, then -1, and so on.
            String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
            // Tries up to 100 numbered names until a new file can be created.
            for (int i = 0; i < 100; ++i) {
                File file = new File(cacheDir, prefix + i);
                try {
                    // createNewFile returns false when the name already exists, so the loop moves
                    // on to the next index. An IOException also just tries the next name.
                    boolean created = file.createNewFile();
                    if (created) {
                        return file;
                    }
                } catch (IOException e) {
                    continue;
                }
            }
        }
        // Returns null when there is no cache directory or all 100 names were taken.
        return null;
    }

    /**
     * Copy a resource file to a temporary file.
     * @param file The target temporary file.
     * @param res Resources instance to be used to access the resource.
     * @param id The resource id for the font file.
     * @return true if the copy is successful.
     */
    public static boolean copyResourceToFile(File file, Resources res, int id) {
        InputStream is = null;
        try {
            is = res.openRawResource(id);
            return writeStreamToFile(file, is);
        } finally {
            // The raw resource stream is closed even when the write fails.
            closeQuietly(is);
        }
    }

    /**
     * Closes the given closeable, ignoring any {@link IOException}.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // ignore exception
        }
    }

    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor parcelFileDescriptor =
                     resolver.openFileDescriptor(uri, "r", null)) {
            if (parcelFileDescriptor == null) {
                return null;
            }
            try (FileInputStream inputStream =
                         new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                FileChannel channel = inputStream.getChannel();
                long size = channel.size();
                // Maps the whole file from offset 0. The mapping stays valid after the
                // try-with-resources blocks close the channel and descriptor.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            // An open or map failure returns null, the same result as a null descriptor.
            return null;
        }
    }
}
