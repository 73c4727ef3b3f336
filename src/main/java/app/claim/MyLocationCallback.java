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
                final boolean boolean1 = this.enabled;
                final int classInit = HelpFragment.CLASS_INIT;
                map.setMyLocationEnabled(boolean1);
                break;
            default:
                final boolean boolean2 = this.enabled;
                final int defaultIndex = ParkingReminderFragment.DEFAULT_INDEX;
                map.setMyLocationEnabled(boolean2);
                break;
        }
    }

    public MyLocationCallback(final boolean enabled, final int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }
}
