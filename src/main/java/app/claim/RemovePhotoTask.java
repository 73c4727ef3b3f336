package app.claim;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.ParkingReminderFragment$Model$removePhoto$1", f = "ParkingReminderFragment.kt", l = { }, m = "invokeSuspend")
public final class RemovePhotoTask extends y4.h_2 implements e5.p_2 {
	public final File file;

	@Override
	public final Object g(Object object) {
		ResultKt.throwOnFailure(object);
		file.delete();
		return Unit.INSTANCE;
	}

	@Override
	public final kotlin.coroutines.Continuation<Unit> a(Object object, kotlin.coroutines.Continuation<?> continuation) {
		return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RemovePhotoTask(file, (kotlin.coroutines.Continuation) continuation);
	}

	@Override
	public final Object k(Object object, Object object2) {
		// Runs on a fresh copy built by a(), not on this instance.
		RemovePhotoTask task = (RemovePhotoTask) (Object) a((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2);
		task.g(Unit.INSTANCE);
		return Unit.INSTANCE;
	}
	
	public RemovePhotoTask(File file, kotlin.coroutines.Continuation<? super RemovePhotoTask> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		this.file = file;
	}
}
