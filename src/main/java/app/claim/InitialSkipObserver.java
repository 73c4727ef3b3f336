/*
 * Forwards entity changes from LiveData to the fragment's delegate through updateSectionValues(),
 * dropping the first delivery by way of a shared BooleanRef flag.
 */
package app.claim;

import androidx.lifecycle.Observer;

public final class InitialSkipObserver implements Observer {
	/**
	 * Shared mutable flag that the caller creates and passes in. Once it is cleared, every later
	 * change is forwarded, and if it starts as false the first delivery is forwarded too.
	 */
	public final kotlin.jvm.internal.Ref.BooleanRef isInitialNotification;
	public final ClaimSectionFragment fragment;
	
	
	@Override
	public final void onChanged(Object arg) {
		Entity values = (Entity) arg;
		// The first notification only delivers the current values and is skipped
		if (isInitialNotification.element) {
			isInitialNotification.element = false;
		} else {
			fragment.getDelegate().updateSectionValues(fragment, values);
		}
	}
	
	
	public InitialSkipObserver(kotlin.jvm.internal.Ref.BooleanRef isInitialNotification, ClaimSectionFragment fragment) {
		super();
		this.isInitialNotification = isInitialNotification;
		this.fragment = fragment;
	}
}
