/*
 * Coroutine body that deletes one file and yields File.delete's result as a Boolean.
 * FileManager.deleteFile hands a template instance with a null continuation to withContext on the
 * IO dispatcher. invoke copies it through create onto the real continuation and runs it at once.
 */
package app.claim;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.FileManagerImpl$delete$2", f = "FileManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

	public final File file;

	public DeleteFileContinuation(File fileToDelete, kotlin.coroutines.Continuation<? super DeleteFileContinuation> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		file = fileToDelete;
	}

	public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
		return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DeleteFileContinuation(file, (kotlin.coroutines.Continuation) continuation);
	}

	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		// False covers both a file that did not exist and one that could not be removed, such as a
		// non-empty directory, so callers cannot tell the two apart.
		return file.delete();
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((DeleteFileContinuation) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}
}
