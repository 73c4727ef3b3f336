/*
 * Fills in two address text views once a Google Map is ready, then draws a view of the owning
 * fragment into a bitmap and shows it as a map marker at the given coordinates. The constructor
 * only captures the views, address, fragment and location, and onMapReady uses them when the map
 * callback fires. The fragment's marker field is state shared across calls: the first call with no
 * marker adds one and stores it there, and later calls change that marker's icon and position
 * rather than adding a second one.
 */
package app.claim;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.jvm.internal.Intrinsics;
import app.view.ViewLayoutUtils;

public final class AddressMapCallback implements OnMapReadyCallback {
    public final TextView addressLine1View;
    public final LocationAddress address;
    public final TextView addressLine2View;
    public final HelpFragment owner;
    public final LatLngPoint location;

    public AddressMapCallback(TextView addressLine1View, LocationAddress address,TextView addressLine2View, HelpFragment owner, LatLngPoint location) {
        this.addressLine1View = addressLine1View;
        this.address = address;
        this.addressLine2View = addressLine2View;
        this.owner = owner;
        this.location = location;
    }

    @Override
    public final void onMapReady(final GoogleMap googleMap) {
        final TextView addressLine1View = this.addressLine1View;
        final LocationAddress address = this.address;
        final TextView addressLine2View = this.addressLine2View;
        final HelpFragment owner = this.owner;
        final LatLngPoint location = this.location;
        Intrinsics.checkNotNullParameter(addressLine1View, "$addressLine1View");
        Intrinsics.checkNotNullParameter(addressLine2View, "$addressLine2View");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        addressLine1View.setText(address.line1);
        String line2 = address.line2;
        // A null second address line is shown as an empty string.
        addressLine2View.setText(line2 == null ? "" : line2);
        // The fragment's address view is drawn into a bitmap and wrapped as a marker icon, so the
        // marker shows that view's current look rather than a stock pin.
        final Bitmap addressImage = ViewLayoutUtils.captureBitmap(owner.getActivity(), owner.addressView);
        final BitmapDescriptor addressMarker = BitmapDescriptorFactory.fromBitmap(addressImage);
        final LatLng latLng = new LatLng(location.latitude, location.longitude);
        final Marker oldMarker = owner.marker;
        // Only the first call adds a marker and stores it on the fragment; when one already exists
        // it is updated in place, so the map never holds more than the one marker this code
        // tracks.
        if (oldMarker == null) {
            owner.marker = googleMap.addMarker(new MarkerOptions().icon(addressMarker).position(latLng));
        } else {
            oldMarker.setIcon(addressMarker);
            oldMarker.setPosition(latLng);
        }
    }
}
