// Stand-in for Google Maps' CameraUpdate (play-services-maps): Maps cannot run under Robolectric.
// Holds the new camera target; the zoom, tilt and bearing stay as they are.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }

    CameraPosition applyTo(CameraPosition position) {
        return new CameraPosition(target, position.zoom, position.tilt, position.bearing);
    }
}
