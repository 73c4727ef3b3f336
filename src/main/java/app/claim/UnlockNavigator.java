/*
 * Handles an unlock result. On true it starts the dashboard with the "unlocked" extra set and
 * finishes the launch screen, so Back does not return to it; false leaves everything as it is.
 */
package app.claim;

import android.content.Intent;

import app.DashboardActivity;
import app.LaunchScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnlockNavigator extends Lambda implements Function1 {
	public final LaunchScreenActivity activity;

	@Override
	public final Object invoke(Object unlocked) {
		if ((Boolean) unlocked) {
			this.activity.startActivity((new Intent(this.activity, DashboardActivity.class)).putExtra("unlocked", true));
			this.activity.finish();
		}

		return Unit.INSTANCE;
	}

	public UnlockNavigator(LaunchScreenActivity activity) {
		super(1);
		this.activity = activity;
	}
}
