/*
 * Handles a tap in a select dialog by turning the tapped position into an option key, or null for
 * the first entry, closing the dialog, and reporting the key to the owner's delegate.
 */
package app.claim;

import android.content.DialogInterface;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OptionSelectListener implements DialogInterface.OnClickListener {

	public final List options;
	public final SelectFieldModel item;
	public final SelectFieldDelegate owner;


	public OptionSelectListener(List options, SelectFieldModel item, SelectFieldDelegate selectFieldDelegate) {
		this.options = options;
		this.item = item;
		this.owner = selectFieldDelegate;
	}


	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		List options = this.options;
		SelectFieldModel item = this.item;
		SelectFieldDelegate selectFieldDelegate = this.owner;
		Intrinsics.checkNotNullParameter(options, "$options");
		Intrinsics.checkNotNullParameter(item, "$item");
		Intrinsics.checkNotNullParameter(selectFieldDelegate, "this$0");
		// The first entry stands for "no selection", the options follow after it.
		String key = which == 0 ? null : ((FormSchema.FormField.FieldKind.SelectKind.Option) options.get(which - 1)).key;
		dialogInterface.dismiss();
		// Only a change is reported: tapping the option already held in item.value, or the first
		// entry while it is null, calls nothing. Example: which 2 reads options.get(1).key.
		if (!Intrinsics.areEqual(key, item.value)) {
			selectFieldDelegate.delegate.onItemChanged(selectFieldDelegate, item, key);
		}
	}


}
