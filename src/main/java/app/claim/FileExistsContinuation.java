/*
 * Coroutine body that checks whether one file exists and returns the answer as a Boolean, run by
 * FileManager.fileExists on the IO dispatcher. The instance given to withContext carries only the
 * file. invoke makes a copy bound to the caller's continuation through create and runs
 * invokeSuspend on it, which never suspends.
 */
package app.claim;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: FileManagerImpl.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.FileManagerImpl$exists$2", f = "FileManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class FileExistsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

	public final File file;

	public FileExistsContinuation(File file, kotlin.coroutines.Continuation<? super FileExistsContinuation> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.file = file;
	}

	public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
		return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new FileExistsContinuation(file, (kotlin.coroutines.Continuation) continuation);
	}

	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		// ResultKt.throwOnFailure has already rethrown any failed incoming result, so only a
		// success reaches this check.
		return file.exists();
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((FileExistsContinuation) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
