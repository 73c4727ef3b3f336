package app.claim;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CompleteListener implements OnCompleteListener {
	public final Object instant;

	public CompleteListener(Object instant) {
		this.instant = instant;
	}

	@Override
	public final void onComplete(Task task) {
		// instant must be a LocationLiveData, or the cast throws ClassCastException.
		LocationLiveData owner = (LocationLiveData)instant;
		s1.a_2.e(owner, "this$0");
		s1.a_2.e(task, "it");
		owner.task = null;
	}
}
