package app.claim;

import androidx.lifecycle.Observer;

public final class InitialSkipObserver implements Observer {
	/**
	 * Shared flag object; the caller sets it, and after the first call every change rebinds the
	 * fragment.
	 */
	public final f5.n_2 isInitialNotification;
	public final ClaimSectionFragment fragment;
	
	
	@Override
	public final void onChanged(Object arg) {
		Entity values = (Entity) arg;
		// The first notification only delivers the current values and is skipped
		if (isInitialNotification.h) {
			isInitialNotification.h = false;
		} else {
			fragment.getDelegate().bindView(fragment, values);
		}
	}
	
	
	public InitialSkipObserver(f5.n_2 isInitialNotification, ClaimSectionFragment fragment) {
		super();
		this.isInitialNotification = isInitialNotification;
		this.fragment = fragment;
	}
}
