package k1;

import android.os.RemoteException;

import h2.IUiSettingsDelegate;

/** A map's UiSettings as the map callbacks read it: h holds the settings calls (h2.d_2). */
public class UiSettings {
    public final Object h;

    public UiSettings(com.google.android.gms.maps.UiSettings settings) {
        h = new Calls(settings);
    }

    /** Each call hands on to the UiSettings setter named in h2.d_2. */
    private static final class Calls implements IUiSettingsDelegate {
        private final com.google.android.gms.maps.UiSettings settings;

        Calls(com.google.android.gms.maps.UiSettings settings) {
            this.settings = settings;
        }

        @Override
        public void h() throws RemoteException {
            settings.setMapToolbarEnabled(false);
        }

        @Override
        public void K() throws RemoteException {
            settings.setZoomControlsEnabled(false);
        }

        @Override
        public void i() throws RemoteException {
            settings.setCompassEnabled(false);
        }

        @Override
        public void k(boolean enabled) throws RemoteException {
            settings.setMyLocationButtonEnabled(enabled);
        }

        @Override
        public void A() throws RemoteException {
            settings.setRotateGesturesEnabled(false);
        }

        @Override
        public void c() throws RemoteException {
            settings.setTiltGesturesEnabled(false);
        }

        @Override
        public void o() throws RemoteException {
            settings.setIndoorLevelPickerEnabled(false);
        }

        @Override
        public void L(boolean enabled) throws RemoteException {
            settings.setScrollGesturesEnabled(enabled);
        }

        @Override
        public void t() throws RemoteException {
            settings.setAllGesturesEnabled(false);
        }
    }
}
