// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps): Maps cannot run under Robolectric.
package com.google.android.gms.maps;

/** Called with the map once it is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
