/*
 * Opens EditPolicyNumbersFragment in the activity's main fragment container in place of the
 * current fragment, with slide animations.
 */
package app.claim;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.support.ClaimFormUtils;
import widgetlabs.amv.service.R;

public final class PolicyNumbersNavigator {
    public final FragmentActivity activity;

    public PolicyNumbersNavigator(FragmentActivity activity) {
        this.activity = activity;
    }

    public final void showPolicyNumbers() {
        FragmentManager fm = activity.getSupportFragmentManager();

        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        ClaimFormUtils.setSlideAnimations(transaction);

        transaction.replace(R.id.fragment_container, new EditPolicyNumbersFragment());
        // Recording the replace on the back stack lets Back undo it and return to the previous
        // fragment.
        transaction.addToBackStack("edit_policy_numbers");
        transaction.commit();
    }
}
