package q1;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

/** The Play services availability checks under the names DashboardActivity uses. */
public final class h_2 {
    private h_2() {
    }

    /** Whether Play services of at least minApkVersion are available (a ConnectionResult code). */
    public static int a(Context context, int minApkVersion) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }

    /** Whether Play services may be in the middle of an update. */
    public static boolean b(Context context, int errorCode) {
        return GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, errorCode);
    }
}
