package q1;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** The Play services version the app is built against. */
public final class g_2 {
    public static final int c = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private g_2() {
    }
}
