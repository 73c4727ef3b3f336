package g2;

/** OnMapReadyCallback for callbacks that take the map as a g2.GoogleMap. */
public interface OnMapReadyCallback extends com.google.android.gms.maps.OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);

    @Override
    default void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        onMapReady(new GoogleMap(googleMap));
    }
}
