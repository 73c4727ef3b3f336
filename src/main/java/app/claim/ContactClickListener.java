/*
 * Handles two click actions for a contacts fragment, picked by the action code: 0 starts contact
 * editing through the fragment's delegate, and any other code opens an email to the service
 * address read from resources.
 */
package app.claim;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.ToolbarUtils;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class ContactClickListener implements View.OnClickListener {

	public final int action;
	public final ContactsFragment owner;

	public ContactClickListener(ContactsFragment owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (action) {
			case 0: {
				ContactsFragment fragment = this.owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Boolean hasContacts = fragment.hasContacts;
				// The fragment switches to edit mode and rebuilds its adapter before editing only
				// when it knows it has no contacts (flag false). An unknown flag (null) leaves the
				// mode as it is.
				if (hasContacts != null && !hasContacts) {
					fragment.mode = ContactsFragment.Mode.edit;
					fragment.applyMode();
					fragment.setupAdapter();
				}
				ContactDelegate contactDelegate = fragment.contactDelegate;
				// The delegate is assigned after construction; if it is still missing on click,
				// this throws an uninitialized-property exception.
				if (contactDelegate == null) {
					Intrinsics.throwUninitializedPropertyAccessException("_contactDelegate");
					throw null;
				}
				contactDelegate.editContact(null);
				return;
			}
			default: {
				Fragment fragment = this.owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// The address is read from resources at click time, so the fragment must be
				// attached to a context when the click arrives.
				String email = fragment.getString(R.string.amv_service_email);
				Intrinsics.checkNotNullExpressionValue(email, "getString(R.string.amv_service_email)");
				ToolbarUtils.sendEmail(fragment, email);
				return;
			}
		}
	}
}
