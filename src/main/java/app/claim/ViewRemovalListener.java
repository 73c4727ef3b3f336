/*
 * Handles the unlock result by recording it on AuthGateActivity, then removes the activity's
 * contentView from its frame. The reference is nulled afterwards so later calls skip the removal.
 */
package app.claim;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewRemovalListener extends Lambda implements Function1 {
	public final AuthGateActivity activity;

	public ViewRemovalListener(AuthGateActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object unlocked) {
		boolean isUnlocked = (Boolean) unlocked;
		AuthGateActivity activity = this.activity;
		activity.unlocked = isUnlocked;
		if (activity.contentView != null) {
			activity.getContentFrame().removeView(this.activity.contentView);
			this.activity.contentView = null;
		}

		return Unit.INSTANCE;
	}
}
