/*
 * Marshals the two source-taking loader calls into parcels in a fixed order, wrapper, module name,
 * int, then source, and sends them under its own interface token. Each reply yields one binder,
 * wrapped as an IObjectWrapper, after which the reply is recycled.
 */
package app.maps.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

// Binder proxy for the second dynamite loader interface; calls also pass a source wrapper.
public final class DynamiteLoaderV2Proxy extends BaseProxy implements DynamiteLoaderV2 {
    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final IObjectWrapper createModuleWithSource(ObjectWrapper<?> wrapper, int value, ObjectWrapper<?> source) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeStrongBinder(wrapper);
        parcel.writeString("com.google.android.gms.maps_dynamite");
        parcel.writeInt(value);
        // The source wrapper goes last, after the int, so the remote reader finds it in that
        // position.
        parcel.writeStrongBinder(source);
        // Here code 2 creates and code 3 loads; these numbers belong to this interface and mean
        // something different from the same numbers in the first loader proxy, where 2 loads and 4
        // creates.
        Parcel reply = transactAndReadException(2, parcel);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper loadModuleWithSource(ObjectWrapper<?> wrapper, int value, ObjectWrapper<?> source) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeStrongBinder(wrapper);
        parcel.writeString("com.google.android.gms.maps_dynamite");
        parcel.writeInt(value);
        parcel.writeStrongBinder(source);
        Parcel reply = transactAndReadException(3, parcel);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
