package y1;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A local object wrapper (Play services' ObjectWrapper): a binder that carries value.
 */
public final class d_2 extends IObjectWrapper.Stub implements b_2 {
    public final Object value;

    public d_2(Object value) {
        this.value = value;
    }
}
