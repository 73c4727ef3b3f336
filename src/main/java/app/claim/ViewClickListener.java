/*
 * One click handler serves two views on the parking reminder screen, and the index fixed at
 * construction picks the action. Index 0 focuses the notice input and shows the keyboard. Any
 * other index opens the parking place picker in the fragment container, but only while no parked
 * time is set.
 */
package app.claim;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.support.ClaimFormUtils;
import app.view.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class ViewClickListener 
implements View.OnClickListener {
    
    
    // Fields
    //
    public final ParkingReminderFragment owner;
    public final int caseIndex;
    
    
    // Construction
    //
    public ViewClickListener(ParkingReminderFragment owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }
    
    
    // Inherited Methods
    //
    @Override
    public void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                ParkingReminderFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                TextView noticeInput = owner.noticeInput;
                // noticeInput must already be set when the click arrives, or this check throws.
                Intrinsics.checkNotNull(noticeInput);
                noticeInput.requestFocus();
                KeyboardUtils.showKeyboard(noticeInput);
                break;
            }
            default: {
                ParkingReminderFragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When a parked time is already present the picker must not open, so the click
                // fails with IllegalStateException instead of being ignored.
                if (fragment.getModel().parkedTime.getValue() == null) {
                    FragmentManager fragmentManager = fragment.requireFragmentManager();
                    fragmentManager.getClass();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    ClaimFormUtils.setSlideAnimations(transaction);
                    ParkingPlacePickerFragment pickerFragment = new ParkingPlacePickerFragment();
                    // Setting this fragment as the target gives the picker a fragment to send its
                    // result back to, with request code 0.
                    pickerFragment.setTargetFragment(fragment, 0);
                    transaction.replace(R.id.fragment_container, pickerFragment);
                    // Adding the transaction to the back stack means Back removes the picker and
                    // brings the reminder screen back.
                    transaction.addToBackStack("pick_parking_place");
                    transaction.commit();
                    break;
                }
                throw new IllegalStateException("Check failed.");
            }
        }
    }
    
    
}
