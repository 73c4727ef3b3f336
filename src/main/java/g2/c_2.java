package g2;

import android.content.Context;

import com.google.android.gms.maps.MapsInitializer;

/** MapsInitializer under the name BaseMapFragment uses. */
public final class c_2 {
    private c_2() {
    }

    public static int a(Context context) {
        return MapsInitializer.initialize(context);
    }
}
