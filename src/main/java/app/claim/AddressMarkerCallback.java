package app.claim;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Map-ready callback that fills the address views, then places or moves the fragment's single
 * place marker.
 */
public final class AddressMarkerCallback implements OnMapReadyCallback {

	public final View addressIconView;
	public final boolean showIcon;
	public final TextView addressLine1View;
	public final LocationAddress address;
	public final TextView addressLine2View;
	public final ParkingReminderFragment fragment;
	public final LatLngPoint location;

	public AddressMarkerCallback(View view, boolean showIcon, TextView textView, LocationAddress locationAddress, TextView textView2, ParkingReminderFragment parkingReminderFragment, LatLngPoint latLng2) {
		this.addressIconView = view;
		this.showIcon = showIcon;
		this.addressLine1View = textView;
		this.address = locationAddress;
		this.addressLine2View = textView2;
		this.fragment = parkingReminderFragment;
		this.location = latLng2;
	}

	@Override
	public final void onMapReady(GoogleMap map) {
		View view = this.addressIconView;
		boolean showIcon = this.showIcon;
		TextView textView = this.addressLine1View;
		LocationAddress locationAddress = this.address;
		TextView textView2 = this.addressLine2View;
		ParkingReminderFragment parkingReminderFragment = this.fragment;
		LatLngPoint latLng2 = this.location;
		int i = ParkingReminderFragment.DEFAULT_INDEX;
		Intrinsics.checkNotNullParameter(view, "$addressIconView");
		Intrinsics.checkNotNullParameter(textView, "$addressLine1View");
		Intrinsics.checkNotNullParameter(textView2, "$addressLine2View");
		Intrinsics.checkNotNullParameter(parkingReminderFragment, "this$0");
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
		Bitmap bitmap = app.view.ViewLayoutUtils.captureBitmap(parkingReminderFragment.getActivity(), parkingReminderFragment.placeView);
		BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
		double latitude = latLng2.latitude;
		double longitude = latLng2.longitude;
		LatLng latLng = new LatLng(latitude, longitude);
		Marker marker = parkingReminderFragment.placeMarker;
		// An existing marker is reused and only its icon and position change, so repeated
		// callbacks never add a second marker.
		if (marker != null) {
			marker.setIcon(markerIcon);
			marker.setPosition(latLng);
		} else {
			// Stored so that later callbacks take the reuse branch above.
			parkingReminderFragment.placeMarker = map.addMarker(new MarkerOptions().icon(markerIcon).position(latLng));
		}
		return;
	}
}
