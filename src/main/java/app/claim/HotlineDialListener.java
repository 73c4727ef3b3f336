/*
 * A dialog button listener. A click first dismisses the dialog, then passes the hotline number
 * from the string resources to ToolbarUtils.dialNumber with the stored fragment.
 */
package app.claim;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.util.ToolbarUtils;
import widgetlabs.amv.service.R;

/**
 * Dials the car coverage hotline from the coverage dialog of the emergency help screen.
 */
public final class HotlineDialListener implements DialogInterface.OnClickListener {
	public final Fragment fragment;
	public final int kind;

	public HotlineDialListener(Fragment fragment, int kind) {
		this.fragment = fragment;
		this.kind = kind;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ToolbarUtils.dialNumber(fragment, fragment.getString(R.string.amv_service_car_coverage_hotline));
	}
}
