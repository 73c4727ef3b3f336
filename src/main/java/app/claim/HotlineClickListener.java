/*
 * Dials one of two hotline numbers for a contacts fragment, chosen by the action code: 0 uses the
 * service hotline string resource and any other code uses the legal hotline. Both numbers are read
 * at click time and passed to the dialer helper.
 */
package app.claim;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.ToolbarUtils;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class HotlineClickListener implements View.OnClickListener {

	public final int action;
	public final ContactsFragment owner;

	public HotlineClickListener(ContactsFragment owner, int action) {
		this.action = action;
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (action) {
			case 0: {
				Fragment fragment = this.owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// getString needs the fragment's context, so the fragment must still be attached
				// when the button is clicked.
				String phone = fragment.getString(R.string.amv_service_hotline_call);
				Intrinsics.checkNotNullExpressionValue(phone, "getString(R.string.amv_service_hotline_call)");
				ToolbarUtils.dialNumber(fragment, phone);
				return;
			}
			default: {
				Fragment fragment = this.owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				String phone = fragment.getString(R.string.amv_legal_hotline_call);
				Intrinsics.checkNotNullExpressionValue(phone, "getString(R.string.amv_legal_hotline_call)");
				ToolbarUtils.dialNumber(fragment, phone);
			}
		}
	}
}
