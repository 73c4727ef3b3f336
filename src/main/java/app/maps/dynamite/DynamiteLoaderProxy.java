/*
 * Implements the loader interface by marshalling each call into a parcel and sending it through
 * the base proxy's transaction, with a fixed numeric code per method. Each call that takes a
 * wrapper writes it as a strong binder, then the maps_dynamite module name, then an int, and reads
 * one value from the reply before recycling it.
 */
package app.maps.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

// Binder proxy for the dynamite loader; every call names the maps module.
public final class DynamiteLoaderProxy extends BaseProxy implements DynamiteLoader {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Code 6 carries nothing beyond the token and returns a single int.
        Parcel reply = transactAndReadException(6, obtainAndWriteInterfaceToken());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getRemoteVersion(ObjectWrapper<?> wrapper, boolean flag) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The write order, wrapper then module name then flag, must match what the remote side
        // reads; changing it corrupts the call.
        parcel.writeStrongBinder(wrapper);
        parcel.writeString("com.google.android.gms.maps_dynamite");
        // The boolean travels as an int, 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        Parcel reply = transactAndReadException(5, parcel);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getModuleVersion(ObjectWrapper<?> wrapper, boolean flag) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeStrongBinder(wrapper);
        parcel.writeString("com.google.android.gms.maps_dynamite");
        parcel.writeInt(flag ? 1 : 0);
        // Same arguments as getRemoteVersion but transaction code 3 instead of 5; the code alone
        // selects the remote method.
        Parcel reply = transactAndReadException(3, parcel);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper loadModule(ObjectWrapper<?> wrapper, int value) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeStrongBinder(wrapper);
        parcel.writeString("com.google.android.gms.maps_dynamite");
        parcel.writeInt(value);
        Parcel reply = transactAndReadException(2, parcel);
        // The returned binder is wrapped as an IObjectWrapper before the reply is recycled,
        // because a recycled parcel must not be read.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final IObjectWrapper createModule(ObjectWrapper<?> wrapper, int value) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeStrongBinder(wrapper);
        parcel.writeString("com.google.android.gms.maps_dynamite");
        parcel.writeInt(value);
        Parcel reply = transactAndReadException(4, parcel);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
