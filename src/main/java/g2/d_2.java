package g2;

/** OnMapReadyCallback for callbacks that take the map as a g2.a_2. */
public interface d_2 extends com.google.android.gms.maps.OnMapReadyCallback {
    void a(a_2 map);

    @Override
    default void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        a(new a_2(googleMap));
    }
}
