package app.claim;

/**
 * Holds one reference, set at construction and never reassigned.
 */
public final class FragmentHolder2 {
	public final androidx.fragment.app.FragmentActivity f;
	/** The same activity, under the name the click dispatcher reads. */
	public final androidx.fragment.app.FragmentActivity activity;
	
	
	public FragmentHolder2(androidx.fragment.app.FragmentActivity f) {
		super();
		this.f = f;
		this.activity = f;
	}

	public final androidx.fragment.app.FragmentActivity getFragment() {
		return f;
	}
}
