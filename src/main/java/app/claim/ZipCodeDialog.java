/*
 * Builds an alert dialog with one numeric field capped at five characters, a cancel button and a
 * call button. CodeInputWatcher watches the typed text and ZipCodeConfirmListener handles the call
 * button. createDialog must run before onStart, because onStart reads the stored dialog and edit
 * text to disable the call button and focus the field.
 */
package app.claim;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.dialog.BaseDialogFragment;
import app.support.ClaimFormUtils;

import app.view.ViewExtensionsKt;
import widgetlabs.amv.service.R;

public final class ZipCodeDialog extends BaseDialogFragment {
	/**
	 * Passed to ActionRunnable as its index when onStart posts it.
	 */
	public static final int defaultValue = 0;
	public static final int INIT_MARKER = 0;
	public AppCompatEditText editText;
	public Button submitButton;
	public AlertDialog alertDialog;

	public ZipCodeDialog() {
	}

	@Override
	public final Dialog createDialog() {
		final AppCompatEditText editText = new AppCompatEditText(requireContext());

		editText.setHint(R.string.hint_zip);
		editText.setHintTextColor(ClaimFormUtils.getColorCompat(requireContext(), R.color.textHint));
		editText.setTextColor(ClaimFormUtils.getColorCompat(requireContext(), R.color.text));
		// LengthFilter limits the text to 5 characters, including pasted text.
		editText.setFilters(new InputFilter.LengthFilter[] { new InputFilter.LengthFilter(5) });
		// Shows a numeric keyboard for the field.
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.addTextChangedListener(new CodeInputWatcher(this));

		// 20 dp converted to pixels, used as the left and right padding around the field.
		final int padding = ViewExtensionsKt.dpToPx(getResources(), 20.0F);
		final AlertDialog alertDialog = new AlertDialog.Builder(requireContext())
				.setTitle(R.string.ttl_enter_zip_code)
				.setMessage(R.string.hint_zip_required_for_service_center)
				.setView(editText, padding, 0, padding, 0)
				.setNegativeButton(android.R.string.cancel, DismissClickListener.DISMISS)
				.setPositiveButton(R.string.btn_call, new ZipCodeConfirmListener(editText, this))
				.create();

		this.editText = editText;
		this.alertDialog = alertDialog;

		return alertDialog;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// The button is read after super.onStart() and null-checked, because getButton can return
		// null before the dialog's buttons exist.
		this.submitButton = this.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

		// stays disabled until a complete zip code has been entered
		if (this.submitButton != null) {
			this.submitButton.setEnabled(false);
		}

		this.editText.requestFocus();
		// Posting defers ActionRunnable to a later pass of the UI thread's message queue, after
		// the current start work has finished.
		this.editText.post(new ActionRunnable(this, defaultValue));
	}
}
