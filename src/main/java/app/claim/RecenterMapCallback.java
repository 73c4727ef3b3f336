/*
 * Map-ready callback that moves the camera, without animation, to a stored LatLngPoint; newLatLng
 * leaves the zoom level as it was.
 */
package app.claim;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.internal.Intrinsics;

public final class RecenterMapCallback implements OnMapReadyCallback {

	public final LatLngPoint location;

	public RecenterMapCallback(LatLngPoint latlng) {
		location = latlng;
	}

	/**
	 * Recenters the map on location once the map is ready.
	 */
	@Override
	public final void onMapReady(GoogleMap map) {
		LatLngPoint latLng2 = location;
		Intrinsics.checkNotNullParameter(latLng2, "$location");
		// The Maps LatLng constructor clamps latitude to -90..90 and wraps longitude into
		// -180..180.
		LatLng latLng = new LatLng(latLng2.latitude, latLng2.longitude);
		map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
	}
}
