package app.maps.dynamite;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Codes used by the proxy: loadModule 2, getModuleVersion 3, createModule 4, getRemoteVersion 5,
 * getVersion 6.
 */
public interface DynamiteLoader extends IInterface {
    y1.b_2 createModule(y1.d_2 wrapper, int value) throws RemoteException;

    int getModuleVersion(y1.d_2 wrapper, boolean flag) throws RemoteException;

    int getRemoteVersion(y1.d_2 wrapper, boolean flag) throws RemoteException;

    int getVersion() throws RemoteException;

    y1.b_2 loadModule(y1.d_2 wrapper, int value) throws RemoteException;
}
