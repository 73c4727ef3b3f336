package app.maps.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Binder proxy for the dynamite loader; every call names the maps module.
public final class DynamiteLoaderProxy extends b2.b_2 implements DynamiteLoader {
    /**
     * The descriptor string must match the interface name the remote service expects.
     */
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Codes 2 to 6 and each call's argument order must match the remote side. The reply is
        // recycled only after its value has been read.
        Parcel reply = B(6, p());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getRemoteVersion(y1.d_2 wrapper, boolean flag) throws RemoteException {
        Parcel parcel = p();
        int ignored = b2.c_2.a;
        parcel.writeStrongBinder(wrapper);
        parcel.writeString("com.google.android.gms.maps_dynamite");
        // The boolean is written as an int: 1 for true, 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        Parcel reply = B(5, parcel);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getModuleVersion(y1.d_2 wrapper, boolean flag) throws RemoteException {
        Parcel parcel = p();
        int ignored = b2.c_2.a;
        parcel.writeStrongBinder(wrapper);
        parcel.writeString("com.google.android.gms.maps_dynamite");
        parcel.writeInt(flag ? 1 : 0);
        Parcel reply = B(3, parcel);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final y1.b_2 loadModule(y1.d_2 wrapper, int value) throws RemoteException {
        Parcel parcel = p();
        int ignored = b2.c_2.a;
        parcel.writeStrongBinder(wrapper);
        parcel.writeString("com.google.android.gms.maps_dynamite");
        parcel.writeInt(value);
        Parcel reply = B(2, parcel);
        // The returned binder is read out before the reply parcel is recycled.
        y1.b_2 result = y1.b_2.a_2.B(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final y1.b_2 createModule(y1.d_2 wrapper, int value) throws RemoteException {
        Parcel parcel = p();
        int ignored = b2.c_2.a;
        parcel.writeStrongBinder(wrapper);
        parcel.writeString("com.google.android.gms.maps_dynamite");
        parcel.writeInt(value);
        Parcel reply = B(4, parcel);
        y1.b_2 result = y1.b_2.a_2.B(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
