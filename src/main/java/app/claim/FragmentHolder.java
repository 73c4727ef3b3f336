package app.claim;

/**
 * Keeps one final fragment reference.
 */
public final class FragmentHolder {

	public final androidx.fragment.app.d_2 fragment;

	public FragmentHolder(androidx.fragment.app.d_2 fragment) {
		this.fragment = fragment;
	}
}
