package app.claim;

import android.content.DialogInterface;

/**
 * Dismisses the dialog first, then passes FALSE to the pending result.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {

	public final w4.d_2<Boolean> result;

	public NegativeClickListener(w4.h_2 result) {
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		result.i(Boolean.FALSE);
	}
}
