package h3;

import android.os.Bundle;

/** The Maps state copy BaseMapFragment makes around the map view's onSaveInstanceState. */
public final class e_2 {
    private e_2() {
    }

    /** Copies the entries of from into to. */
    public static void j(Bundle from, Bundle to) {
        if (from != null && to != null) {
            to.putAll(from);
        }
    }
}
