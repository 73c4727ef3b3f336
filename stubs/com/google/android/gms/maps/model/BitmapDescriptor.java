// Stand-in for Google Maps' BitmapDescriptor (play-services-maps): Maps cannot run under Robolectric.
// Holds the bitmap it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Stand-in only: the bitmap given to BitmapDescriptorFactory. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
