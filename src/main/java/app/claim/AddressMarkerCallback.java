/*
 * Renders a parking location as a map marker once the map is ready. The callback holds the views,
 * address and point captured at construction, writes the address into the views, and snapshots the
 * fragment's placeView into a bitmap that becomes the marker icon. The fragment's placeMarker is
 * shared state: the first run creates the marker and stores it there, and later runs move and
 * re-skin that same marker instead of adding another.
 */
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

public final class AddressMarkerCallback implements OnMapReadyCallback {

	public final View addressIconView;
	public final boolean showIcon;
	public final TextView addressLine1View;
	public final LocationAddress address;
	public final TextView addressLine2View;
	public final ParkingReminderFragment fragment;
	public final LatLngPoint location;

	public AddressMarkerCallback(View addressIconView, boolean showIcon, TextView addressLine1View, LocationAddress address, TextView addressLine2View, ParkingReminderFragment fragment, LatLngPoint location) {
		this.addressIconView = addressIconView;
		this.showIcon = showIcon;
		this.addressLine1View = addressLine1View;
		this.address = address;
		this.addressLine2View = addressLine2View;
		this.fragment = fragment;
		this.location = location;
	}

	@Override
	public final void onMapReady(GoogleMap map) {
		// The fields are copied into locals. The three views and the fragment are checked for null
		// up front, while address and location are read without a check, so a null one fails at
		// its first field access.
		View addressIconView = this.addressIconView;
		boolean showIcon = this.showIcon;
		TextView addressLine1View = this.addressLine1View;
		LocationAddress address = this.address;
		TextView addressLine2View = this.addressLine2View;
		ParkingReminderFragment fragment = this.fragment;
		LatLngPoint location = this.location;
		Intrinsics.checkNotNullParameter(addressIconView, "$addressIconView");
		Intrinsics.checkNotNullParameter(addressLine1View, "$addressLine1View");
		Intrinsics.checkNotNullParameter(addressLine2View, "$addressLine2View");
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// A hidden icon is GONE, so it takes no layout space.
		addressIconView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
		addressLine1View.setText(address.line1);
		// A null second line is written as an empty string.
		String line2 = address.line2;
		if (line2 == null) {
			line2 = "";
		}
		addressLine2View.setText(line2);
		// The snapshot shows whatever placeView displays at this moment, so any view update meant
		// to appear in the marker has to happen before this call.
		Bitmap addressImage = app.view.ViewLayoutUtils.captureBitmap(fragment.getActivity(), fragment.placeView);
		BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(addressImage);
		double latitude = location.latitude;
		double longitude = location.longitude;
		LatLng latLng = new LatLng(latitude, longitude);
		// Reusing an existing marker keeps one marker per fragment, and setIcon and setPosition
		// change its look and place in place.
		Marker marker = fragment.placeMarker;
		if (marker != null) {
			marker.setIcon(markerIcon);
			marker.setPosition(latLng);
		} else {
			fragment.placeMarker = map.addMarker(new MarkerOptions().icon(markerIcon).position(latLng));
		}
		return;
	}
}
