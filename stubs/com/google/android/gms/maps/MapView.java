// Stand-in for Google Maps' MapView (play-services-maps): Maps cannot run under Robolectric.
// A plain FrameLayout that shows one light area where the map would be, with no tiles. It holds one
// GoogleMap, which keeps the camera, markers and settings it is given, and hands that map to each
// getMapAsync callback once onCreate has run.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private boolean created;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE3E8DA);
    }

    /** Calls back at once when the map exists (after onCreate), otherwise when onCreate runs. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) {
            callback.onMapReady(map);
        } else {
            pending.add(callback);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(map);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /**
     * Writes nothing to outState and onCreate reads nothing back, so, unlike the real view, the
     * camera position does not survive re-creation.
     */
    public void onSaveInstanceState(Bundle outState) {
    }
}
