package app.maps.dynamite;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Proxy codes: createModuleWithSource 2, loadModuleWithSource 3.
 */
public interface DynamiteLoaderV2 extends IInterface {
    y1.b_2 createModuleWithSource(y1.d_2 wrapper, int value, y1.d_2 source) throws RemoteException;

    y1.b_2 loadModuleWithSource(y1.d_2 wrapper, int value, y1.d_2 source) throws RemoteException;
}
