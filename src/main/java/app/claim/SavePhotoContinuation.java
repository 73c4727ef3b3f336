/*
 * Holds the state of a suspended savePhoto call in ClaimPhotosFragment: a file, the result
 * delivered on resumption and a label. When resumed, invokeSuspend stores the result, sets the
 * sign bit of label and calls savePhoto again with this object, passing null for the other two
 * arguments.
 */
package app.claim;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.ClaimPhotosFragment", f = "ClaimPhotosFragment.kt", l = {273}, m = "savePhoto")
public final class SavePhotoContinuation extends ContinuationImpl {

	public java.io.File file;
	public Object result;
	public int label;
	public final ClaimPhotosFragment owner;


	public SavePhotoContinuation(ClaimPhotosFragment claimPhotosFragment, kotlin.coroutines.Continuation<? super SavePhotoContinuation> continuation) {
		super((kotlin.coroutines.Continuation) continuation);
		this.owner = claimPhotosFragment;
	}


	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return ClaimPhotosFragment.savePhoto(this.owner, null, null, this);
	}


}
