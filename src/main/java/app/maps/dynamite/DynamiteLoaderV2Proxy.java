package app.maps.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// Binder proxy for the second dynamite loader interface; calls also pass a source wrapper.
public final class DynamiteLoaderV2Proxy extends b2.b_2 implements DynamiteLoaderV2 {
    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final y1.b_2 createModuleWithSource(y1.d_2 wrapper, int value, y1.d_2 source) throws RemoteException {
        // Arguments are written as wrapper, module name, value, then source, and the remote side
        // must read them in that order.
        Parcel parcel = p();
        int ignored = b2.c_2.a;
        parcel.writeStrongBinder(wrapper);
        parcel.writeString("com.google.android.gms.maps_dynamite");
        parcel.writeInt(value);
        parcel.writeStrongBinder(source);
        // Here code 2 means createModuleWithSource and 3 means loadModuleWithSource. In the first
        // loader interface, 2 means load.
        Parcel reply = B(2, parcel);
        y1.b_2 result = y1.b_2.a_2.B(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final y1.b_2 loadModuleWithSource(y1.d_2 wrapper, int value, y1.d_2 source) throws RemoteException {
        Parcel parcel = p();
        int ignored = b2.c_2.a;
        parcel.writeStrongBinder(wrapper);
        parcel.writeString("com.google.android.gms.maps_dynamite");
        parcel.writeInt(value);
        parcel.writeStrongBinder(source);
        Parcel reply = B(3, parcel);
        y1.b_2 result = y1.b_2.a_2.B(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
