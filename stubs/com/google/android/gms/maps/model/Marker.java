// Stand-in for Google Maps' Marker (play-services-maps): Maps cannot run under Robolectric.
// Made by GoogleMap.addMarker; keeps its position and icon, and whether it was removed from the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean removed;

    /**
     * Public here; a real Marker comes only from GoogleMap.addMarker.
     */
    public Marker(MarkerOptions options) {
        position = options.getPosition();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    /** Stand-in only (the real marker has no such getter): the icon last given. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        icon = iconDescriptor;
    }

    public void remove() {
        removed = true;
    }

    /** Stand-in only: true once remove() was called. */
    public boolean isRemoved() {
        return removed;
    }
}
