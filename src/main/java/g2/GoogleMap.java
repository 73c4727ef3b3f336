package g2;

/** A GoogleMap as SessionInitializer reads it: its UiSettings come as k1.UiSettings. */
public class GoogleMap {
    public final com.google.android.gms.maps.GoogleMap map;

    public GoogleMap(com.google.android.gms.maps.GoogleMap map) {
        this.map = map;
    }

    public k1.UiSettings getUiSettings() {
        return new k1.UiSettings(map.getUiSettings());
    }
}
