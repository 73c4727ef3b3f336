/*
 * Routes a click on the parking reminder screen to one of three actions, chosen by the index fixed
 * at construction. Index 0 starts a photo-capture coroutine, 1 shares the photo text file, and any
 * other index starts a retake coroutine. Both coroutines run in the owning fragment's scope with
 * the default start.
 */
package app.claim;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.files.FileUris;
import app.share.IntentHelper;

import java.io.File;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Picks the branch in onClick; any value other than 0 or 1 falls through to the retake action.
	 */
	public final int index;
	public final ParkingReminderFragment owner;

	@Override
	public final void onClick(View view) {
		switch (this.index) {
			case 0:
				ParkingReminderFragment parkingReminderFragment = this.owner;
				BuildersKt.launch(parkingReminderFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CapturePhotoCoroutine(parkingReminderFragment, null));
				break;
			case 1:
				ParkingReminderFragment sharingFragment = this.owner;
				File photoTextFile = (File) sharingFragment.getModel().photoText.getValue();
				// When no photo text file exists yet, the click does nothing.
				if (photoTextFile != null) {
					// The file is turned into a URI against the store's "parkinglot" directory and
					// shared as a one-element list.
					List uriList = CollectionsKt.listOf(FileUris.toUri(sharingFragment.getMainActivity().getStore().getDir("parkinglot"), photoTextFile));
					FragmentActivity activity = sharingFragment.requireActivity();
					IntentHelper.shareFiles(uriList, null, true, activity);
				}
				break;
			default:
				ParkingReminderFragment updatingFragment = this.owner;
				BuildersKt.launch(updatingFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetakePhotoCoroutine(updatingFragment, null));
		}
	}

	public ActionClickListener(ParkingReminderFragment owner, int index) {
		this.index = index;
		this.owner = owner;
	}
}
