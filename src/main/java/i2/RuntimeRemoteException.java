package i2;

import android.os.RemoteException;

/** Maps' RuntimeRemoteException under the name SessionInitializer throws (see c_2). */
public class RuntimeRemoteException extends c_2 {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
