/*
 * Serves clicks for several unrelated screens from one class. The index picks the branch and also
 * fixes the type that target must have, so a mismatched pair fails with a ClassCastException only
 * when clicked. Branch 0 observes the unlock state, 1 advances a claim section, 2 runs a
 * fragment's action, 3 opens the policy-number editor, 4 returns the typed search query as the
 * chosen place, and any other index removes the parking photo.
 */
package app.claim;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ext.Extensions;
import app.support.ClaimFormUtils;

import java.io.File;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import widgetlabs.amv.service.R;

public final class DispatchingClickListener implements View.OnClickListener {
	public final int index;
	/**
	 * Cast in onClick to the type that index requires; for example, index 3 needs an
	 * EditPolicyNumbersFragment.
	 */
	public final Object target;

	@Override
	public final void onClick(View view) {
		switch (this.index) {
			case 0:
				AuthGateActivity authGateActivity = (AuthGateActivity) this.target;
				Log.d("SHOW ME","pressed button to unlock");
				// Every click adds another observer on the unlocked LiveData, tied to the
				// activity's lifecycle.
				Extensions.viewModel(authGateActivity).getUnlockedLiveData().observe(authGateActivity, new ViewRemovalListener(authGateActivity)::invoke);
				break;
			case 1:
				ClaimSectionFragment claimSectionFragment = (ClaimSectionFragment) this.target;
				claimSectionFragment.getDelegate().showNextPage(claimSectionFragment);
				break;
			case 2:
				ActionFragment actionFragment = (ActionFragment) this.target;
				actionFragment.performAction();
				break;
			case 3:
				EditPolicyNumbersFragment editPolicyNumbersFragment = (EditPolicyNumbersFragment) this.target;
				FragmentManager fragmentManager = editPolicyNumbersFragment.policyNumbersDelegate.activity.getSupportFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				ClaimFormUtils.setPopBottomAnimations(transaction);
				transaction.replace(R.id.fragment_container, new EditPolicyNumberFragment());
				// The back-stack entry lets Back return to the policy numbers list after the
				// editor replaces the container content.
				transaction.addToBackStack("add_policy_number");
				transaction.commit();
				break;
			case 4:
				ParkingPlacePickerFragment parkingPlacePickerFragment = (ParkingPlacePickerFragment) this.target;
				String query = (String) parkingPlacePickerFragment.getModel().searchQueryLive.getValue();
				// A null query means nothing has been entered, so the click is ignored.
				if (query != null) {
					parkingPlacePickerFragment.returnSelectedPlace(query);
				}
				break;
			default:
				ParkingReminderFragment parkingReminderFragment = (ParkingReminderFragment) this.target;
				ParkingReminderFragment.ParkingReminderModel model = parkingReminderFragment.getModel();

				// the photo may only be removed while no parking time is set
				if (model.parkedTime.getValue() != null) {
					throw new IllegalStateException("Check failed.");
				}

				File file = model.photo.getValue();
				if (file != null) {
					// The LiveData is cleared before the removal task is launched, so observers
					// drop the photo at once.
					model.photo.setValue(null);
					// The task runs on the IO dispatcher in the view model's scope and gets a File
					// rebuilt from the "parkinglot" directory and the photo's name alone, so any
					// other parent path in the stored value is ignored.
					BuildersKt.launch(Extensions.viewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemovePhotoTask(new File(parkingReminderFragment.getMainActivity().getStore().getDir("parkinglot"), file.getName()), null));
				}
				break;
		}
	}

	public DispatchingClickListener(Object target, int index) {
		this.index = index;
		this.target = target;
	}
}
