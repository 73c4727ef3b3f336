package k1;

/** A map's UiSettings (see UiSettings) under the name ServiceCallback uses. */
public final class h_2 extends UiSettings {
    public h_2(com.google.android.gms.maps.UiSettings settings) {
        super(settings);
    }
}
