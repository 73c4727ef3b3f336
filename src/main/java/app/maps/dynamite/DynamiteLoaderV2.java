/*
 * Declares the second loader binder interface, whose load and create calls take an extra source
 * object wrapper besides the wrapper and the int.
 */
package app.maps.dynamite;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public interface DynamiteLoaderV2 extends IInterface {
    IObjectWrapper createModuleWithSource(ObjectWrapper<?> wrapper, int value, ObjectWrapper<?> source) throws RemoteException;

    IObjectWrapper loadModuleWithSource(ObjectWrapper<?> wrapper, int value, ObjectWrapper<?> source) throws RemoteException;
}
