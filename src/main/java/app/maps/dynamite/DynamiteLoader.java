/*
 * Declares the binder interface of a dynamite loader: version queries and module loading or
 * creation, each taking an object wrapper and able to fail with RemoteException.
 */
package app.maps.dynamite;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public interface DynamiteLoader extends IInterface {
    IObjectWrapper createModule(ObjectWrapper<?> wrapper, int value) throws RemoteException;

    int getModuleVersion(ObjectWrapper<?> wrapper, boolean flag) throws RemoteException;

    int getRemoteVersion(ObjectWrapper<?> wrapper, boolean flag) throws RemoteException;

    int getVersion() throws RemoteException;

    IObjectWrapper loadModule(ObjectWrapper<?> wrapper, int value) throws RemoteException;
}
