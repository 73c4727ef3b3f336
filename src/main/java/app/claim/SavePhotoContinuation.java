package app.claim;

@y4.e_2(c = "app.ClaimPhotosFragment", f = "ClaimPhotosFragment.kt", l = {273}, m = "savePhoto")
public final class SavePhotoContinuation extends y4.c_2 {

	public java.io.File file;
	public Object result;
	public int label;
	public final ClaimPhotosFragment owner;


	public SavePhotoContinuation(ClaimPhotosFragment claimPhotosFragment, w4.d_2<? super SavePhotoContinuation> continuation) {
		super((w4.d_2) continuation);
		this.owner = claimPhotosFragment;
	}


	@Override
	public final Object g(Object obj) {
		this.result = obj;
		// Stores the resumed value, sets the sign bit of label, and calls savePhoto again with
		// this object and null arguments.
		this.label |= Integer.MIN_VALUE;
		return ClaimPhotosFragment.savePhoto(this.owner, null, null, this);
	}


}
