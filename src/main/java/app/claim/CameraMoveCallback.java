/*
 * Moves a ready Google map's camera straight to a stored point, without animation, by converting
 * the point's latitude and longitude into a Maps LatLng.
 */
package app.claim;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.internal.Intrinsics;

public final class CameraMoveCallback implements OnMapReadyCallback {

	public final LatLngPoint location;

	public CameraMoveCallback(LatLngPoint location) {
		this.location = location;
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		LatLngPoint location = this.location;
		// The point is checked when the map becomes ready, not at construction, so a null location
		// only fails at that moment.
		Intrinsics.checkNotNullParameter(location, "$location");
		LatLng latLng = new LatLng(location.latitude, location.longitude);
		googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
	}
}
