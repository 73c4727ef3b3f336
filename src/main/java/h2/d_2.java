package h2;

import android.os.RemoteException;

/**
 * The map's UI settings calls as the map callbacks make them, each one UiSettings setter. The first
 * commit folded the constant arguments, so which setter each letter stood for is not recoverable;
 * these are the closest public ones: h = map toolbar off, K = zoom controls off, i = compass off,
 * k = my-location button, A = rotate gestures off, c = tilt gestures off, o = indoor level picker
 * off, L = scroll gestures, t = all gestures off.
 */
public interface d_2 {
    void h() throws RemoteException;

    void K() throws RemoteException;

    void i() throws RemoteException;

    void k(boolean enabled) throws RemoteException;

    void A() throws RemoteException;

    void c() throws RemoteException;

    void o() throws RemoteException;

    void L(boolean enabled) throws RemoteException;

    void t() throws RemoteException;
}
