package app.claim;

/**
 * A screen with one main action, which its action button (DispatchingClickListener, kind 2)
 * starts.
 */
public abstract class ActionFragment extends ScopedFragment {
	/** Starts the screen's main action. */
	public abstract void performAction();
}
