package app.claim;

import android.os.RemoteException;

/**
 * Passes the enabled flag to G on the wrapped object. Both kind branches make the same call.
 */
public final class BooleanRemoteCall implements g2.d_2 {
    public final int kind;
    public final boolean enabled;

    @Override
    public final void a(g2.a_2 map) {
        switch (this.kind) {
            case 0:
                final boolean boolean1 = this.enabled;
                final int classInit = HelpFragment.CLASS_INIT;
                try {
                    map.a.G(boolean1);
                }
                catch (RemoteException ex) {
                    // RemoteException is checked and a() declares no throws clause, so it is
                    // rethrown wrapped.
                    throw new i2.c_2(ex);
                }
                break;
            default:
                final boolean boolean2 = this.enabled;
                final int defaultIndex = ParkingReminderFragment.DEFAULT_INDEX;
                try {
                    map.a.G(boolean2);
                }
                catch (RemoteException ex2) {
                    throw new i2.c_2(ex2);
                }
                break;
        }
    }

    public BooleanRemoteCall(final boolean enabled, final int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }
}
