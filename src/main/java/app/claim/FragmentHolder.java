package app.claim;

/**
 * Keeps one final fragment reference.
 */
public final class FragmentHolder {

	public final androidx.fragment.app.FragmentActivity fragment;

	public FragmentHolder(androidx.fragment.app.FragmentActivity fragment) {
		this.fragment = fragment;
	}

	public final androidx.fragment.app.FragmentActivity getActivity() {
		return fragment;
	}
}
