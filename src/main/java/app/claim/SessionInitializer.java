package app.claim;

import android.os.RemoteException;

/**
 * A stateless map-ready callback shared through INSTANCE. It only changes the map's UI settings.
 */
public final class SessionInitializer 
implements g2.OnMapReadyCallback {
    
    public static final SessionInitializer INSTANCE = new SessionInitializer();
    
    

    // Inherited Methods
    //
    @Override
    public final void onMapReady(g2.GoogleMap googleMap) {
        // Applies the fixed set of UI settings to the map
        k1.UiSettings uiSettings = googleMap.getUiSettings();
        // getClass() throws a NullPointerException here if getUiSettings() returned null, before
        // any delegate call is made.
        uiSettings.getClass();
        // Each setting has its own try, so a RemoteException from the delegate is rethrown as an
        // unchecked RuntimeRemoteException. The first failure skips every later setting, so the
        // order decides which settings were already applied.
        try {
            ((h2.IUiSettingsDelegate) uiSettings.h).h();
        } catch (RemoteException e) {
            throw new i2.RuntimeRemoteException(e);
        }
        try {
            ((h2.IUiSettingsDelegate) uiSettings.h).K();
        } catch (RemoteException e) {
            throw new i2.RuntimeRemoteException(e);
        }
        try {
            ((h2.IUiSettingsDelegate) uiSettings.h).i();
        } catch (RemoteException e) {
            throw new i2.RuntimeRemoteException(e);
        }
        try {
            ((h2.IUiSettingsDelegate) uiSettings.h).k(true);
        } catch (RemoteException e) {
            throw new i2.RuntimeRemoteException(e);
        }
        try {
            ((h2.IUiSettingsDelegate) uiSettings.h).A();
        } catch (RemoteException e) {
            throw new i2.RuntimeRemoteException(e);
        }
        try {
            ((h2.IUiSettingsDelegate) uiSettings.h).c();
        } catch (RemoteException e) {
            throw new i2.RuntimeRemoteException(e);
        }
        try {
            ((h2.IUiSettingsDelegate) uiSettings.h).o();
        } catch (RemoteException e) {
            throw new i2.RuntimeRemoteException(e);
        }
        try {
            ((h2.IUiSettingsDelegate) uiSettings.h).L(true);
        } catch (RemoteException e) {
            throw new i2.RuntimeRemoteException(e);
        }
    }
}
