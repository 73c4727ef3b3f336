/*
 * Completion callback that clears the pending task reference on a LocationLiveData once a Play
 * services task finishes.
 */
package app.claim;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class CompleteListener implements OnCompleteListener {
	public final Object target;

	public CompleteListener(Object target) {
		this.target = target;
	}

	@Override
	public final void onComplete(Task task) {
		// target must be a LocationLiveData, or the cast throws ClassCastException.
		LocationLiveData owner = (LocationLiveData)target;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(task, "it");
		// The task's result is never inspected, so the reference is cleared on success, failure
		// and cancellation alike.
		owner.task = null;
	}
}
