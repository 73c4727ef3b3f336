package g2;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.maps.MapView;

/**
 * A MapView as BaseMapFragment drives it: b() creates it, h is its lifecycle helper, whose delegate
 * (set by b()) hands each lifecycle call on to the MapView.
 */
public class b_2 extends MapView {
    public final b_3 h = new b_3();

    public b_2(Context context) {
        super(context);
    }

    /** onCreate(null), after which the lifecycle calls go through h's delegate. */
    public void b() {
        onCreate(null);
        h.a = new a_2(this);
    }

    /** The lifecycle delegate: b holds the calls, resume comes through y1.i_2. */
    public static final class a_2 implements y1.c_2 {
        public final Calls b;
        private final MapView view;

        a_2(MapView view) {
            this.view = view;
            b = new Calls(view);
        }

        @Override
        public void onResume() {
            view.onResume();
        }
    }

    public static final class Calls {
        private final MapView view;

        Calls(MapView view) {
            this.view = view;
        }

        public void N() throws RemoteException {
            view.onDestroy();
        }

        public void H() throws RemoteException {
            view.onPause();
        }

        public void M(Bundle outState) throws RemoteException {
            view.onSaveInstanceState(outState);
        }

        public void onLowMemory() throws RemoteException {
            view.onLowMemory();
        }
    }

    public static final class b_3 extends y1.a_2 {
    }
}
