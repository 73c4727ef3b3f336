/*
 * Runs the autofill of a claim section. On true it checks the saved state against the schema and
 * asks the fragment's delegate for a ClaimFormAutofill. If both allow it, it keeps a backup for
 * undo and queues one AutofillHighlightTask per filled field on the fragment's handler. While the
 * tasks run, the window takes no touches, and an AutofillCleanup with the autofill and the
 * activity is queued last. A false value does nothing.
 */
package app.claim;

import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes a Boolean. On true, autofill values are replayed field by field, but only when the
 * current entry values do not yet count as enabled.
 */
public final class SectionAutofillObserver implements Observer {
    public final ClaimSectionFragment fragment;

    public SectionAutofillObserver(ClaimSectionFragment claimSectionFragment) {
        this.fragment = claimSectionFragment;
    }

    @Override
    public final void onChanged(Object value) {
        ClaimSectionFragment claimSectionFragment = this.fragment;
        Boolean enabled = (Boolean)value;
        Intrinsics.checkNotNullParameter(claimSectionFragment, "this$0");
        // A null emission throws here.
        Intrinsics.checkNotNullExpressionValue(enabled, "value");
        if (enabled.booleanValue()) {
            Object schema = claimSectionFragment.getViewModel().schema.getValue();
            // The schema must already be loaded whenever true arrives; checkNotNull throws
            // otherwise.
            Intrinsics.checkNotNull(schema);
            FormSchema formSchema = (FormSchema)schema;
            FragmentActivity fragmentActivity = claimSectionFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            // savedState holds the values being edited; null means nothing has been entered yet.
            Entity entryData = (Entity)claimSectionFragment.getViewModel().savedState.getValue();
            // A missing entry is treated as EmptyValueMap.EMPTY, so an unsaved form can still be
            // autofilled.
            if (!formSchema.toValues(entryData == null ? EmptyValueMap.INSTANCE : entryData).isNotEmpty()) {
                // Reached only when the schema finds no values yet, so autofill never overwrites
                // entered data. A null autofill ends the run without touching the backup.
                ClaimFormAutofill claimFormAutofill = claimSectionFragment.getDelegate().createAutofill(claimSectionFragment);
                if (claimFormAutofill != null) {
                    Entity autofillValues = claimFormAutofill.values;
                    // Kept so that the undo button can restore the values from before the autofill.
                    claimSectionFragment.getViewModel().backupData = entryData == null ? EmptyValueMap.INSTANCE : entryData;
                    long delay = 0L;
                    // Fields run in schema order. A field whose key is missing from the autofill
                    // values, or maps to null, is skipped without using a 250 ms step.
                    for (FormSchema.FormField formField : formSchema.fields) {
                        Object fieldValue = autofillValues.getValue(formField.key);
                        if (fieldValue == null) continue;
                        // Each delay counts from when its task is posted, and all tasks are posted
                        // in this loop, so they run in schema order.
                        claimSectionFragment.handler.postDelayed(new AutofillHighlightTask(claimSectionFragment, formField, fieldValue), delay);
                        // Each field that has a value runs 250 ms after the previous one. With
                        // three such fields, the tasks run at 0, 250 and 500 ms and the cleanup at
                        // 750 ms.
                        delay += 250L;
                    }
                    // Touch is blocked only if at least one task was posted. The cleanup is posted
                    // at the final delay, after the last highlight.
                    if (delay > 0L) {
                        // FLAG_NOT_TOUCHABLE drops all touches on the whole window, and nothing in
                        // this method clears it again.
                        fragmentActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        claimSectionFragment.handler.postDelayed(new AutofillCleanup(claimSectionFragment, claimFormAutofill, fragmentActivity), delay);
                    }
                }
            }
        }
    }
}
