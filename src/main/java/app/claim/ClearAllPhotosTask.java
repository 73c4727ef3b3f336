/*
 * Deletes one file as a coroutine body. invoke() builds a new task through create() with the same
 * file and then runs invokeSuspend() on it. invokeSuspend() rethrows a failed resume result and
 * otherwise deletes the file. The boolean from File.delete() is ignored, so a missing file or a
 * failed delete still ends with Unit.
 */
package app.claim;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.ParkingReminderFragment$Model$clearAll$1$1", f = "ParkingReminderFragment.kt", l = { }, m = "invokeSuspend")
public final class ClearAllPhotosTask extends SuspendLambda implements Function2<Object, Object, Object> {
	// The file to delete when invokeSuspend() runs; create() passes this same reference to each
	// copy it makes.
	public final File file;
	
	
	@Override
	public final Object invokeSuspend(Object object) {
		// If the resume value carries a failure, it is thrown here and the file is left in place.
		ResultKt.throwOnFailure(object);
		file.delete();
		return Unit.INSTANCE;
	}
	
	@Override
	public final kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
		return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ClearAllPhotosTask(file, (kotlin.coroutines.Continuation) continuation);
	}
	
	@Override
	public final Object invoke(Object object, Object object2) {
		// Runs on a fresh copy built by create(), not on this instance.
		ClearAllPhotosTask task = (ClearAllPhotosTask) (Object) create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2);
		task.invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}
	
	
	public ClearAllPhotosTask(File file, kotlin.coroutines.Continuation<? super ClearAllPhotosTask> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.file = file;
	}
}
