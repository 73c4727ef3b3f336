package app.claim;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.internal.Intrinsics;

/**
 * When handed the map, moves its camera to the stored location.
 */
public final class CameraMoveCallback implements OnMapReadyCallback {

	public final LatLng2 location;

	public CameraMoveCallback(LatLng2 location) {
		this.location = location;
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		LatLng2 location = this.location;
		Intrinsics.checkNotNullParameter(location, "$location");
		LatLng latLng = new LatLng(location.latitude, location.longitude);
		googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
	}
}
