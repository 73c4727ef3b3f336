package app.claim;

/**
 * A screen with one main action, which its action button (DispatchingClickListener, kind 2)
 * starts.
 */
public abstract class ActionFragment extends ScopedFragment {
	public static final int DEFAULT_STATE = 0;

	/** Starts the screen's main action. */
	public abstract void performAction();
}
