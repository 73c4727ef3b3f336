package y1;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Play services' IObjectWrapper as the dynamite loader proxies name it.
 */
public interface b_2 extends IObjectWrapper {

    /** The wrapper's stub side. */
    final class a_2 {
        private a_2() {
        }

        /** The wrapper behind binder (IObjectWrapper.Stub.asInterface); null for a null binder. */
        public static b_2 B(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(binder);
            return wrapper instanceof b_2 ? (b_2) wrapper : wrapper::asBinder;
        }
    }
}
