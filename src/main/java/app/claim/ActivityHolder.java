/*
 * Wraps a FragmentActivity reference in a final field, readable directly or through getActivity.
 */
package app.claim;

/**
 * Keeps one final activity reference.
 */
public final class ActivityHolder {

	public final androidx.fragment.app.FragmentActivity activity;

	public ActivityHolder(androidx.fragment.app.FragmentActivity activity) {
		this.activity = activity;
	}

	public final androidx.fragment.app.FragmentActivity getActivity() {
		return activity;
	}
}
