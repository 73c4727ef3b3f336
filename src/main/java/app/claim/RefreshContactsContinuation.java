/*
 * Continuation object for the suspending contact list refresh in ContactsFragment. It carries the
 * fragment and state across suspension, and each resume stores the result and calls
 * ContactsFragment.refreshContacts again with itself.
 */
package app.claim;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.ContactsFragment", f = "ContactsFragment.kt", l = {293, 307}, m = "refreshContentList")
public final class RefreshContactsContinuation extends ContinuationImpl {

	public ContactsFragment contactsFragment;

	public Object result;

	public int label;

	public final ContactsFragment fragment;

	public RefreshContactsContinuation(ContactsFragment contactsFragment, kotlin.coroutines.Continuation<? super RefreshContactsContinuation> continuation) {
		super((kotlin.coroutines.Continuation) continuation);
		fragment = contactsFragment;
	}

	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The OR sets only the sign bit, leaving the lower bits of label as refreshContacts left
		// them.
		label |= Integer.MIN_VALUE;
		return ContactsFragment.refreshContacts(fragment, this);
	}

}
