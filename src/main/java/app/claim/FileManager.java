/*
 * Provides photo files and simple file operations for the app, all rooted in one directory under
 * the app's external files area. Each suspending method hands a coroutine body to the IO
 * dispatcher and returns whatever withContext returns. getCachedDirectory creates the directory on
 * first use and keeps it in cachedDirectory, and CreateTempFileContinuation calls back into it for
 * the location of every new file.
 */
package app.claim;

import android.content.Context;

import app.AMVServiceApplication;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class FileManager implements PhotoFileCreator {

	public final Context context;

	/**
	 * Null until getCachedDirectory first succeeds; after that it is returned as is, without
	 * checking the disk again.
	 */
	public File cachedDirectory;

	public FileManager(AMVServiceApplication.EnvironmentContextWrapper context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
	}

	@Override
	public final Object createFile(String prefix, String suffix, kotlin.coroutines.Continuation<? super File> continuation) {
		// Each operation runs in its own continuation through BuildersKt.withContext with Dispatchers.getIO(), and the
		// result is delivered to the caller's continuation.
		return BuildersKt.withContext(Dispatchers.getIO(), new CreateTempFileContinuation(prefix, suffix, this, null), continuation);
	}

	@Override
	public final Object createDefaultFile(kotlin.coroutines.Continuation<? super File> continuation) {
		// Yields names of the form JPEG_<timestamp>_<random>.jpg.
		return createFile("JPEG", "jpg", continuation);
	}

	public final Object deleteFile(File file, kotlin.coroutines.Continuation<? super Boolean> continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), new DeleteFileContinuation(file, null), continuation);
	}

	public final Object fileExists(File file, kotlin.coroutines.Continuation<? super Boolean> continuation) {
		return BuildersKt.withContext(Dispatchers.getIO(), new FileExistsContinuation(file, null), continuation);
	}

	public final File getCachedDirectory() {
		try {
			File file = cachedDirectory;
			if (file != null) {
				Intrinsics.checkNotNull(file);
				return file;
			}
			String directoryName = "amvshared";
			File directory = new File(context.getExternalFilesDir(null), directoryName);
			// The .nomedia marker, which tells Android's media scanner to skip the folder, is only
			// written when the directory is new; a directory that already exists is used as it
			// stands.
			if (!directory.exists()) {
				directory.mkdirs();
				String noMediaName = ".nomedia";
				File noMediaFile = new File(directory, noMediaName);
				noMediaFile.createNewFile();
			}
			cachedDirectory = directory;
			return directory;
		} catch (Throwable throwable) {
			// Any failure, including an IOException from createNewFile, propagates unchanged and
			// leaves cachedDirectory unset, so the next call tries again. The outer throw is never
			// reached.
			throw sneakyThrow(throwable);
		}

	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
