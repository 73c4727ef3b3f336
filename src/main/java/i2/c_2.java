package i2;

import android.os.RemoteException;

/** Maps' RuntimeRemoteException under the name the map callbacks throw. */
public class c_2 extends com.google.android.gms.maps.model.RuntimeRemoteException {
    public c_2(RemoteException e) {
        super(e);
    }
}
