/*
 * One click handler shared by three dialogs, chosen by actionId: submitting a claim, opening the
 * service centers screen, or dialing a hotline. The owner object supplies whatever the chosen
 * action needs.
 */
package app.claim;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.support.ClaimFormUtils;
import app.util.ToolbarUtils;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class DialogActionListener implements DialogInterface.OnClickListener {
	public final int actionId;
	public final Object owner;

	public DialogActionListener(Object owner, int actionId) {
		this.actionId = actionId;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// actionId decides how owner is cast: 0 expects ClaimSubmissionFragment, 1
		// FragmentManager, anything else HelpFragment. A mismatched owner throws
		// ClassCastException.
		switch (this.actionId) {
			case 0: {
				ClaimSubmissionFragment claimFragment = (ClaimSubmissionFragment) this.owner;
				Intrinsics.checkNotNullParameter(claimFragment, "this$0");
				dialog.dismiss();
				claimFragment.submit();
				return;
			}
			case 1: {
				androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.owner;
				Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
				dialog.dismiss();
				androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
				// Called before replace, so whatever it sets on the transaction is in place when
				// the replacement is recorded.
				ClaimFormUtils.setSlideAnimations(transaction);
				transaction.replace(R.id.fragment_container, new ServiceCentersFragment());
				// Putting the replacement on the back stack under the name service_centers lets
				// back navigation return to the previous screen.
				transaction.addToBackStack("service_centers");
				transaction.commit();
				return;
			}
			default: {
				// Unlike the other two cases, this one does not dismiss the dialog. It reads the
				// number from a string resource and hands it to ToolbarUtils.dialNumber.
				Fragment helpFragment = (HelpFragment) this.owner;
				Intrinsics.checkNotNullParameter(helpFragment, "this$0");
				String hotline = helpFragment.getString(R.string.amv_service_mobility_coverage_hotline_others);
				Intrinsics.checkNotNullExpressionValue(hotline, "getString(R.string.amv_s\u2026_coverage_hotline_others)");
				ToolbarUtils.dialNumber(helpFragment, hotline);
				return;
			}
		}
	}
}
