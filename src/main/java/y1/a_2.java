package y1;

import android.os.Bundle;

/**
 * A map view's lifecycle helper (Play services' DeferredLifecycleHelper) as BaseMapFragment reads it:
 * a is the delegate (null until the view is created), b the state kept while there is none.
 */
public class a_2 {
    public c_2 a;
    public Bundle b;

    /** Drops the lifecycle calls waiting for the delegate down to state; none wait here. */
    public void c(int state) {
    }

    /** Runs action on the delegate. The map view makes its delegate on creation, before any resume. */
    public void b(i_2 action) {
        if (a != null) {
            action.run(a);
        }
    }
}
