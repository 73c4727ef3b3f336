package app.claim;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class CompleteListener implements OnCompleteListener {
	public final Object instant;

	public CompleteListener(Object instant) {
		this.instant = instant;
	}

	@Override
	public final void onComplete(Task task) {
		// instant must be a LocationLiveData, or the cast throws ClassCastException.
		LocationLiveData owner = (LocationLiveData)instant;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(task, "it");
		owner.task = null;
	}
}
