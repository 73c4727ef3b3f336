package app.claim;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import util.ToolbarUtils;

/**
 * When handed the map, moves its camera to the stored location.
 */
public final class CameraMoveCallback implements g2.d_2 {

	public final LatLng2 location;

	public CameraMoveCallback(LatLng2 location) {
		this.location = location;
	}

	@Override
	public void a(g2.a_2 googleMap) {
		LatLng2 location = this.location;
		int i = HelpFragment.zero;
		s1.a_2.e(location, "$location");
		LatLng latLng = new LatLng(location.latitude, location.longitude);
		y1.b_2 update;
		try {
			h2.a_2 factory = ToolbarUtils.cameraUpdateFactory;
			// The shared camera update factory must be initialized first. RemoteExceptions from
			// the factory or the map are rethrown wrapped in i2.c_2.
			t1.p_2.d(factory, "CameraUpdateFactory is not initialized");
			update = factory.n(latLng);
			t1.p_2.c(update);
		} catch (RemoteException e) {
			throw new i2.c_2(e);
		}
		try {
			googleMap.a.Q(update);
			return;
		} catch (RemoteException e) {
			throw new i2.c_2(e);
		}
	}
}
