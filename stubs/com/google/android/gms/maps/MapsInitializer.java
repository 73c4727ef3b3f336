// Stand-in for Google Maps' MapsInitializer (play-services-maps): Maps cannot run under Robolectric.
// There is nothing to load: the stand-in map renders nothing.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Always succeeds. */
    public static synchronized int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
