/*
 * Coroutine body that creates an empty temporary file in the FileManager's cached directory, named
 * from a caller prefix, a local timestamp and a random part, with the caller's extension.
 * FileManager passes an instance built with a null continuation to withContext. invoke then uses
 * create to make a fresh copy bound to the real continuation and runs invokeSuspend on it, which
 * finishes without suspending and returns the File.
 */
package app.claim;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import logging.FLog;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.FileManagerImpl$createTemporaryFile$2", f = "FileManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class CreateTempFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

	public final FileManager fileManager;

	public final String prefix;

	public final String suffix;

	public CreateTempFileContinuation(String namePrefix, String nameSuffix, FileManager manager, kotlin.coroutines.Continuation<? super CreateTempFileContinuation> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		prefix = namePrefix;
		suffix = nameSuffix;
		fileManager = manager;
	}

	public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
		return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new CreateTempFileContinuation(prefix, suffix, fileManager, (kotlin.coroutines.Continuation) continuation);
	}

	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		// For prefix JPEG and suffix jpg the name takes the form JPEG_<yyyyMMdd_HHmmss>_<random
		// digits>.jpg, where createTempFile inserts the random digits between the base name and
		// the extension.
		String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(prefix);
		stringBuilder.append("_");
		stringBuilder.append(timestamp);
		stringBuilder.append("_");
		// The base name is at least seventeen characters even for an empty prefix, so the
		// three-character minimum that createTempFile sets for its prefix is always met.
		String baseName = stringBuilder.toString();
		try {
			File file = File.createTempFile(baseName, Intrinsics.stringPlus(".", suffix), fileManager.getCachedDirectory());
			Intrinsics.checkNotNull(file);
			return file;
		} catch (IOException e) {
			// The IOException is logged with the name and directory, then rethrown wrapped in a
			// RuntimeException, so the caller's coroutine fails instead of receiving a value.
			FLog.logError("FileServiceImpl", e, "could not create temp image file " + baseName + " in " + fileManager.getCachedDirectory());
			throw new RuntimeException(e);
		}
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((CreateTempFileContinuation) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
