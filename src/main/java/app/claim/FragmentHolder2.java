package app.claim;

/**
 * Holds one reference, set at construction and never reassigned.
 */
public final class FragmentHolder2 {
	public final androidx.fragment.app.d_2 f;
	
	
	public FragmentHolder2(androidx.fragment.app.d_2 f) {
		super();
		this.f = f;
	}
}
