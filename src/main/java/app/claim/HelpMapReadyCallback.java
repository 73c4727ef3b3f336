/*
 * Sets up a Google map once it is ready. The view stays fixed in rotation and tilt and shows no
 * toolbar, zoom buttons, compass or indoor picker, while panning and the my-location button
 * remain.
 */
package app.claim;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

/**
 * A stateless map-ready callback shared through INSTANCE. It only changes the map's UI settings.
 */
public final class HelpMapReadyCallback 
implements OnMapReadyCallback {
    
    public static final HelpMapReadyCallback INSTANCE = new HelpMapReadyCallback();
    
    

    // Inherited Methods
    //
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Applies the fixed set of UI settings to the map
        UiSettings uiSettings = googleMap.getUiSettings();
        // getClass() throws a NullPointerException here if getUiSettings() returned null, before
        // any setting is made.
        uiSettings.getClass();
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        // The button appears only while the map's my-location layer is enabled.
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setIndoorLevelPickerEnabled(false);
        // Zoom gestures are not touched and keep the map's default.
        uiSettings.setScrollGesturesEnabled(true);
    }
}
