/*
 * Deletes a single photo file as a coroutine body. invoke() makes a fresh task holding the same
 * file through create() and runs its invokeSuspend(), which rethrows a failed resume value and
 * otherwise calls File.delete(). The boolean from delete() is discarded, so the caller always gets
 * Unit, whether or not the file was removed.
 */
package app.claim;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.ParkingReminderFragment$Model$removePhoto$1", f = "ParkingReminderFragment.kt", l = { }, m = "invokeSuspend")
public final class RemovePhotoTask extends SuspendLambda implements Function2<Object, Object, Object> {
	// The photo to delete; each copy made by create() holds this same reference.
	public final File file;

	@Override
	public final Object invokeSuspend(Object result) {
		// A failure in the resume value is thrown here, before any delete is attempted.
		ResultKt.throwOnFailure(result);
		file.delete();
		return Unit.INSTANCE;
	}

	@Override
	public final kotlin.coroutines.Continuation<Unit> create(Object scope, kotlin.coroutines.Continuation<?> continuation) {
		return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RemovePhotoTask(file, (kotlin.coroutines.Continuation) continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// Runs on a fresh copy built by create(), not on this instance.
		RemovePhotoTask task = (RemovePhotoTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
		task.invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}
	
	public RemovePhotoTask(File file, kotlin.coroutines.Continuation<? super RemovePhotoTask> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.file = file;
	}
}
