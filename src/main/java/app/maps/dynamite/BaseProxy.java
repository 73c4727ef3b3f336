/*
 * Base for binder proxies that build request parcels, send them through the remote IBinder and
 * return the reply parcel. A caller first gets a parcel from obtainAndWriteInterfaceToken, writes
 * its arguments, then passes it to transactAndReadException. That call always recycles the
 * request; the caller owns the reply and must recycle it.
 */
package app.maps.dynamite;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of Play services' binder proxies, over android.os: obtainAndWriteInterfaceToken() starts a
 * request parcel with the interface token, transactAndReadException() sends it and hands back the
 * reply.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;

    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        // The token goes first so that the receiving side can check the request is meant for this
        // interface.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Transacts code with data, which is recycled, and rethrows an exception the remote side wrote.
     * The caller recycles the reply.
     */
    public final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a two-way call that waits for the reply.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request parcel is recycled in every case, so callers must not touch it after
            // this call.
            data.recycle();
        }
        return reply;
    }
}
