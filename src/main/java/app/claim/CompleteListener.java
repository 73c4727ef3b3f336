package app.claim;

public final class CompleteListener implements l2.e_2, g2.a_2.a_3 {
	public final Object instant;

	public CompleteListener(Object instant) {
		this.instant = instant;
	}

	@Override
	public final void onComplete(l2.k_2 task) {
		// instant must be a LocationLiveData, or the cast throws ClassCastException.
		LocationLiveData owner = (LocationLiveData)instant;
		s1.a_2.e(owner, "this$0");
		s1.a_2.e(task, "it");
		owner.locationTask = null;
	}
}
