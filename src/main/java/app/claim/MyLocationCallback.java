/*
 * Map-ready callback that applies an on/off choice to the map's my-location layer, fixed for the
 * instance when it is built. kind never changes the outcome: any value, negative ones included,
 * ends in the same call with enabled.
 */
package app.claim;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Passes the enabled flag to the map's my-location layer. Both kind branches make the same call.
 */
public final class MyLocationCallback implements OnMapReadyCallback {
    public final int kind;
    public final boolean enabled;

    @Override
    public final void onMapReady(GoogleMap map) {
        switch (this.kind) {
            case 0:
                map.setMyLocationEnabled(this.enabled);
                break;
            default:
                map.setMyLocationEnabled(this.enabled);
                break;
        }
    }

    /**
     * The arguments come as enabled then kind, the reverse of the field order.
     */
    public MyLocationCallback(final boolean enabled, final int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }
}
