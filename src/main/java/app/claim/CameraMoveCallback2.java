package app.claim;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class CameraMoveCallback2 implements g2.d_2 {

	public final LatLng2 location;

	public CameraMoveCallback2(LatLng2 latlng) {
		location = latlng;
	}

	/**
	 * Recenters the map on location once the map is ready. The camera factory must already be
	 * initialized, or the check below fails.
	 */
	public final void a(g2.a_2 map) {
		LatLng2 latLng2 = location;
		int i = ParkingReminderFragment.DEFAULT_INDEX;
		s1.a_2.e(latLng2, "$location");
		LatLng latLng = new LatLng(latLng2.latitude, latLng2.longitude);
		y1.b_2 cameraUpdate;
		try {
			h2.a_2 factory = b.b_2.a;
			t1.p_2.d(factory, "CameraUpdateFactory is not initialized");
			// A RemoteException from building or applying the update is rethrown as i2.c_2.
			cameraUpdate = factory.n(latLng);
			t1.p_2.c(cameraUpdate);

		} catch (RemoteException e) {
			throw new i2.c_2(e);
		}

		try {
			map.a.Q(cameraUpdate);
		} catch (RemoteException e) {
			throw new i2.c_2(e);
		}

	}
}
