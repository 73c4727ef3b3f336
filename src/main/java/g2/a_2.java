package g2;

import android.os.RemoteException;

/**
 * A GoogleMap as the map callbacks read it: a() gives its UiSettings (k1.h_2), and a holds the
 * map calls, each handing on to the GoogleMap.
 */
public final class a_2 extends GoogleMap {
    public final Calls a;

    public a_2(com.google.android.gms.maps.GoogleMap map) {
        super(map);
        a = new Calls(map);
    }

    public k1.h_2 a() {
        return new k1.h_2(map.getUiSettings());
    }

    /** The map listener CompleteListener was merged with; its kind and body are not in the first commit. */
    public interface a_3 {
    }

    public static final class Calls {
        private final com.google.android.gms.maps.GoogleMap map;

        Calls(com.google.android.gms.maps.GoogleMap map) {
            this.map = map;
        }

        /** The my-location layer. */
        public void G(boolean enabled) throws RemoteException {
            map.setMyLocationEnabled(enabled);
        }

        /**
         * Registers (or, with null, clears) the map listener of a_3. Its kind is unknown, so there is
         * no GoogleMap setter to hand it to: the call changes nothing.
         */
        public void q(g_2 listener) throws RemoteException {
        }
    }
}
