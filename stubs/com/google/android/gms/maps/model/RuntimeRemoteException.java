// Stand-in for Google Maps' RuntimeRemoteException (play-services-maps): Maps cannot run under Robolectric.
// A RemoteException from the maps service, rethrown unchecked.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
