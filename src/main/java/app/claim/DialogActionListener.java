package app.claim;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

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
		// androidx.fragment.app.o, anything else HelpFragment. A mismatched owner throws
		// ClassCastException.
		switch (this.actionId) {
			case 0: {
				ClaimSubmissionFragment claimFragment = (ClaimSubmissionFragment) this.owner;
				int defaultIndex = ClaimSubmissionFragment.DEFAULT_INDEX;
				s1.a_2.e(claimFragment, "this$0");
				dialog.dismiss();
				claimFragment.validateAndSubmit();
				return;
			}
			case 1: {
				androidx.fragment.app.o fragmentManager = (androidx.fragment.app.o) this.owner;
				s1.a_2.e(fragmentManager, "$fragmentManager");
				dialog.dismiss();
				// Puts a new ServiceCentersFragment in fragment_container under the name
				// "service_centers".
				androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
				b4.e_2.i(transaction);
				transaction.e(R.id.fragment_container, new ServiceCentersFragment());
				transaction.c("service_centers");
				transaction.g();
				return;
			}
			default: {
				Fragment helpFragment = (HelpFragment) this.owner;
				int zero = HelpFragment.zero;
				s1.a_2.e(helpFragment, "this$0");
				// Unlike the other cases, this one does not dismiss the dialog here.
				String hotline = helpFragment.getString(R.string.amv_service_mobility_coverage_hotline_others);
				s1.a_2.d(hotline, "getString(R.string.amv_s\u2026_coverage_hotline_others)");
				b.b_2.f(helpFragment, hotline);
				return;
			}
		}
	}
}
