/*
 * Runnable that copies the message from a ClaimFormAutofill into the owning fragment's section
 * model and then lets the activity window receive touches again. All three references are fixed at
 * construction and read only in run(), so whatever posts it must pass a fragment, autofill result
 * and activity that belong together.
 */
package app.claim;

import android.app.Activity;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public final class AutofillCleanup implements Runnable {

    public final ClaimSectionFragment owner;

    public final ClaimFormAutofill autofill;

    public final FragmentActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        ClaimSectionFragment owner = this.owner;
        ClaimFormAutofill autofill = this.autofill;
        Activity activity = this.activity;
        // The section model is fetched from owner when run() executes, not at construction, so it
        // reflects the fragment's state at that moment.
        ClaimSectionFragment.SectionViewModel section = owner.getSectionModel();
        String value = autofill.message;
        section.getMessage().setValue(value);
        // The window accepts touches again.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public AutofillCleanup(ClaimSectionFragment claimSectionFragment, ClaimFormAutofill claimFormAutofill, FragmentActivity fragmentActivity) {
        this.owner = claimSectionFragment;
        this.autofill = claimFormAutofill;
        this.activity = fragmentActivity;
    }
}
