/*
 * Continuation that holds the suspended state of ProfileFragment.refreshContentList between
 * suspension points. On resume it stores the result and sets the sign bit of the state field, a
 * flag refreshContentList can read to tell a resumption from a first call, and then calls back
 * into that method with itself.
 */
package app.claim;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f="ProfileFragment.kt", l={89}, m="refreshContentList", c="app.ProfileFragment")
public final class RefreshContentListContinuation extends ContinuationImpl {

	public ProfileFragment savedOwner;

	public final ProfileFragment owner;

	public Object lastResult;

	public int continuationState;

	public RefreshContentListContinuation(ProfileFragment profileFragment, Continuation<? super RefreshContentListContinuation> continuation) {
		super((Continuation) continuation);
		this.owner=profileFragment;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.lastResult=result;
		this.continuationState|=Integer.MIN_VALUE;
		return ProfileFragment.refreshContentList(this.owner, this);
	}
}
