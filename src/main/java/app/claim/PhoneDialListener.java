/*
 * Dialog click handler shared by two buttons. It always dismisses the dialog first, then either
 * pushes the roadside assistance screen or starts a phone dial, depending on kind. owner is cast
 * without a check, so its type must match kind.
 */
package app.claim;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.support.ClaimFormUtils;
import app.util.ToolbarUtils;
import widgetlabs.amv.service.R;

/**
 * Buttons of the coverage dialogs on the emergency help screen. Kind 0 expects the activity and
 * opens the digital roadside assistance; any other kind expects the fragment and dials the
 * mobility hotline for calls from Germany.
 */
public final class PhoneDialListener implements DialogInterface.OnClickListener {
	public final Object owner;
	public final int kind;

	public PhoneDialListener(Object owner, int kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (kind == 0) {
			// A ClassCastException here means the listener was built with kind 0 but an owner that
			// is not a FragmentActivity.
			FragmentActivity activity = (FragmentActivity) owner;
			FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
			ClaimFormUtils.setSlideAnimations(transaction);
			transaction.replace(R.id.fragment_container, new RoadsideAssistanceFragment());
			// The back-stack entry lets the back button return to the screen that the new fragment
			// replaced.
			transaction.addToBackStack("roadside_assistance");
			transaction.commit();
		} else {
			Fragment fragment = (Fragment) owner;
			ToolbarUtils.dialNumber(fragment, fragment.getString(R.string.amv_service_mobility_coverage_hotline_germany));
		}
	}
}
