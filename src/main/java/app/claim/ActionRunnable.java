/*
 * Runs one of several deferred UI tasks, chosen by the integer action code given at construction,
 * on a target whose expected type depends on that code. A target of any other type makes run()
 * fail with a ClassCastException. Codes 0 to 3 each handle one target type, and any other code
 * treats the target as a form view holder.
 */
package app.claim;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.NoAutofocusFrameLayout;
import app.view.KeyboardUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

	public final int action;
	public final Object target;

	public ActionRunnable(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void run() {
		// Code 0 shows the keyboard for a zip code dialog's edit text, 1 invokes a callback, 2
		// clears a layout's pending child focus flag, and 3 ends a fragment's loading state.
		switch (action) {
			case 0:
				ZipCodeDialog zipCodeDialog = (ZipCodeDialog) target;
				Intrinsics.checkNotNullParameter(zipCodeDialog, "this$0");
				androidx.appcompat.widget.AppCompatEditText editText = zipCodeDialog.editText;
				// The edit text is assigned after construction. If it is still null here, the
				// access throws an uninitialized-property exception instead of quietly showing
				// nothing.
				if (editText == null) {
					Intrinsics.throwUninitializedPropertyAccessException("editText");
					throw null;
				}
				KeyboardUtils.showKeyboard(editText);
				return;
			case 1:
				Function0 callback = (Function0) target;
				Intrinsics.checkNotNullParameter(callback, "$tmp0");
				callback.invoke();
				return;
			case 2:
				NoAutofocusFrameLayout noAutofocusFrameLayout = (NoAutofocusFrameLayout) target;
				Intrinsics.checkNotNullParameter(noAutofocusFrameLayout, "this$0");
				noAutofocusFrameLayout.childFocusPending = false;
				return;
			case 3:
				WebViewFragment roadsideAssistanceFragment = (RoadsideAssistanceFragment) target;
				Intrinsics.checkNotNullParameter(roadsideAssistanceFragment, "this$0");
				roadsideAssistanceFragment.setLoading(false);
				return;
			default:
				RecyclerView.ViewHolder holder = (BaseFormFieldAdapter.FormViewHolder) target;
				Intrinsics.checkNotNullParameter(holder, "$this_with");
				View view = holder.itemView;
				view.setSelected(false);
				// This branch matches action 0 of ViewActionRunnable: in touch mode the row only
				// drops focus.
				if (view.isInTouchMode()) {
					view.clearFocus();
				} else {
					// Outside touch mode, focus moves to the next view below, if one exists.
					View next = view.focusSearch(View.FOCUS_DOWN);
					if (next != null) {
						next.requestFocus();
					}
				}
		}
	}
}
