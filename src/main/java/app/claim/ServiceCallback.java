package app.claim;

import android.os.RemoteException;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceCallback implements g2.d_2 {

	public final boolean success;
	public final ParkingReminderFragment owner;


	public ServiceCallback(boolean success, ParkingReminderFragment parkingReminderFragment) {
		this.success = success;
		this.owner = parkingReminderFragment;
	}


	/**
	 * Both branches start with the same three calls. Every RemoteException is rethrown wrapped in
	 * i2.c_2.
	 */
	@Override
	public void a(g2.a_2 map) {
		boolean enabled = this.success;
		ParkingReminderFragment parkingReminderFragment = this.owner;
		int defaultValue = ParkingReminderFragment.DEFAULT;
		Intrinsics.checkNotNullParameter(parkingReminderFragment, "this$0");
		// Only this branch passes true to k and L and registers a CompleteListener.
		if (enabled) {
			k1.h_2 settings = map.a();
			settings.getClass();
			try {
				((h2.d_2) settings.h).h();
			} catch (RemoteException e) {
				throw new i2.c_2(e);
			}
			try {
				((h2.d_2) settings.h).K();
			} catch (RemoteException e2) {
				throw new i2.c_2(e2);
			}
			try {
				((h2.d_2) settings.h).i();
			} catch (RemoteException e3) {
				throw new i2.c_2(e3);
			}
			try {
				((h2.d_2) settings.h).k(true);
			} catch (RemoteException e4) {
				throw new i2.c_2(e4);
			}
			try {
				((h2.d_2) settings.h).A();
			} catch (RemoteException e5) {
				throw new i2.c_2(e5);
			}
			try {
				((h2.d_2) settings.h).c();
			} catch (RemoteException e6) {
				throw new i2.c_2(e6);
			}
			try {
				((h2.d_2) settings.h).o();
			} catch (RemoteException e7) {
				throw new i2.c_2(e7);
			}
			try {
				((h2.d_2) settings.h).L(true);
				CompleteListener completeListener = new CompleteListener(parkingReminderFragment);
				try {
					map.a.q(new g2.g_2(completeListener));
				} catch (RemoteException e8) {
					throw new i2.c_2(e8);
				}
			} catch (RemoteException e9) {
				throw new i2.c_2(e9);
			}
		} else {
			k1.h_2 settings = map.a();
			settings.getClass();
			try {
				((h2.d_2) settings.h).h();
			} catch (RemoteException e10) {
				throw new i2.c_2(e10);
			}
			try {
				((h2.d_2) settings.h).K();
			} catch (RemoteException e11) {
				throw new i2.c_2(e11);
			}
			try {
				((h2.d_2) settings.h).i();
			} catch (RemoteException e12) {
				throw new i2.c_2(e12);
			}
			try {
				((h2.d_2) settings.h).k(false);
			} catch (RemoteException e13) {
				throw new i2.c_2(e13);
			}
			try {
				((h2.d_2) settings.h).L(false);
			} catch (RemoteException e14) {
				throw new i2.c_2(e14);
			}
			try {
				((h2.d_2) settings.h).t();
				try {
					// The disabled branch passes null in place of the listener.
					map.a.q(null);
					return;
				} catch (RemoteException e15) {
					throw new i2.c_2(e15);
				}
			} catch (RemoteException e16) {
				throw new i2.c_2(e16);
			}
		}
	}


}
