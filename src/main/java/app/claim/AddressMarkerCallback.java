package app.claim;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

/**
 * Map-ready callback that fills the address views, then places or moves the fragment's single
 * place marker.
 */
public final class AddressMarkerCallback implements g2.d_2 {

	public final View addressIconView;
	public final boolean showIcon;
	public final TextView addressLine1View;
	public final LocationAddress address;
	public final TextView addressLine2View;
	public final ParkingReminderFragment fragment;
	public final LatLng2 location;

	public AddressMarkerCallback(View view, boolean showIcon, TextView textView, LocationAddress locationAddress, TextView textView2, ParkingReminderFragment parkingReminderFragment, LatLng2 latLng2) {
		this.addressIconView = view;
		this.showIcon = showIcon;
		this.addressLine1View = textView;
		this.address = locationAddress;
		this.addressLine2View = textView2;
		this.fragment = parkingReminderFragment;
		this.location = latLng2;
	}

	public final void a(g2.a_2 map) {
		View view = this.addressIconView;
		boolean showIcon = this.showIcon;
		TextView textView = this.addressLine1View;
		LocationAddress locationAddress = this.address;
		TextView textView2 = this.addressLine2View;
		ParkingReminderFragment parkingReminderFragment = this.fragment;
		LatLng2 latLng2 = this.location;
		int i = ParkingReminderFragment.DEFAULT_INDEX;
		s1.a_2.e(view, "$addressIconView");
		s1.a_2.e(textView, "$addressLine1View");
		s1.a_2.e(textView2, "$addressLine2View");
		s1.a_2.e(parkingReminderFragment, "this$0");
		// 0 and 8 are View.VISIBLE and View.GONE, so a hidden icon takes no layout space.
		view.setVisibility(showIcon ? 0 : 8);
		textView.setText(locationAddress.line1);
		String str = locationAddress.line2;
		TextView textView3 = textView2;
		// line2 may be null and is then shown as empty text.
		if (str == null) {
			str = "";
		}
		textView3.setText(str);
		Bitmap bitmap = r4.d_2.a(parkingReminderFragment.getActivity(), parkingReminderFragment.placeView);
		ClaimsSyncTask markerIcon;
		try {
			// Every maps call here rethrows RemoteException unchecked as i2.c_2.
			d2.d_2 factory = b.c_2.h;
			t1.p_2.d(factory, "IBitmapDescriptorFactory is not initialized");
			markerIcon = new ClaimsSyncTask(factory.zza(bitmap));

		} catch (RemoteException e) {
			throw new i2.c_2(e);
		}
		double latitude = latLng2.latitude;
		double longitude = latLng2.longitude;
		LatLng latLng = new LatLng(latitude, longitude);
		i2.a_2 marker = parkingReminderFragment.placeMarker;
		// An existing marker is reused and only its icon and position change, so repeated
		// callbacks never add a second marker.
		if (marker != null) {
			try {
				marker.a.F((y1.b_2) markerIcon.target);
			} catch (RemoteException e) {
				throw new i2.c_2(e);
			}
			try {
				marker.a.m(latLng);
			} catch (RemoteException e) {
				throw new i2.c_2(e);
			}
		} else {
			i2.b_2 markerOptions = new i2.b_2();
			markerOptions.k = markerIcon;
			markerOptions.h = latLng;
			// Stays null if the map returns no delegate, and the next callback then tries to add a
			// marker again.
			marker = null;
			try {
				d2.g_2 markerDelegate = map.a.R(markerOptions);
				if (markerDelegate != null) {
					marker = new i2.a_2(markerDelegate);
				}

			} catch (RemoteException e) {
				throw new i2.c_2(e);
			}

			// Stored so that later callbacks take the reuse branch above.
			parkingReminderFragment.placeMarker = marker;
		}
		return;
	}
}
