/*
 * Hands out named directories under the app's internal files directory and creates each one the
 * first time it is asked for.
 */
package app.claim;

import android.content.Context;

import java.io.File;

/**
 * The app's private storage directories: named subdirectories ("documents", "youngandhome",
 * "parkinglot", "api", ...) of the internal files directory, created on first use.
 */
public final class StorageDirectories {
    private final File rootDir;

    public StorageDirectories(Context context) {
        this.rootDir = context.getFilesDir();
    }

    /**
     * The name is resolved against the files directory, and mkdirs also creates any missing
     * parents, so a name like "a/b" creates both levels. A directory that already exists is
     * returned as it is.
     */
    public final File getDir(String name) {
        File dir = new File(rootDir, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Where photo documentation images are kept.
     */
    public final File getDocumentsDirectory() {
        return getDir("documents");
    }
}
