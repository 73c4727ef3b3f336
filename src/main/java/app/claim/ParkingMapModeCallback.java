/*
 * Sets up the map's UI controls once the GoogleMap is ready, choosing one of two setups by the
 * parked flag fixed at construction. In the parked setup the user can pan and recenter on their
 * location, while rotation, tilt, the toolbar, zoom buttons and compass stay off. The other setup
 * freezes the map. The owner fragment must be non-null: onMapReady checks it before touching the
 * map.
 */
package app.claim;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingMapModeCallback implements OnMapReadyCallback {

	public final boolean parked;
	public final ParkingReminderFragment owner;


	public ParkingMapModeCallback(boolean parked, ParkingReminderFragment parkingReminderFragment) {
		this.parked = parked;
		this.owner = parkingReminderFragment;
	}


	/**
	 * Both branches start with the same three settings. Only the first turns the my-location button
	 * and scroll gestures on; the second turns all gestures off.
	 */
	@Override
	public void onMapReady(GoogleMap map) {
		boolean parked = this.parked;
		ParkingReminderFragment parkingReminderFragment = this.owner;
		// A null owner throws here, before any setting is changed.
		Intrinsics.checkNotNullParameter(parkingReminderFragment, "this$0");
		// Only this branch passes true to the my-location button and scroll gestures.
		if (parked) {
			UiSettings settings = map.getUiSettings();
			// getClass() serves only as a null check: a null UiSettings throws here rather than at
			// the first setter.
			settings.getClass();
			settings.setMapToolbarEnabled(false);
			settings.setZoomControlsEnabled(false);
			settings.setCompassEnabled(false);
			settings.setMyLocationButtonEnabled(true);
			// Zoom gestures are not set in this branch, so they keep whatever state the map
			// already had.
			settings.setRotateGesturesEnabled(false);
			settings.setTiltGesturesEnabled(false);
			settings.setIndoorLevelPickerEnabled(false);
			settings.setScrollGesturesEnabled(true);
		} else {
			UiSettings settings = map.getUiSettings();
			settings.getClass();
			settings.setMapToolbarEnabled(false);
			settings.setZoomControlsEnabled(false);
			settings.setCompassEnabled(false);
			settings.setMyLocationButtonEnabled(false);
			settings.setScrollGesturesEnabled(false);
			// This also turns off zoom, rotate and tilt gestures, which leaves the map fully
			// static.
			settings.setAllGesturesEnabled(false);
		}
	}


}
