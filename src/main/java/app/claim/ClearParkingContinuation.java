package app.claim;

import android.content.Context;

@y4.e_2(c = "app.ParkingReminderFragment", f = "ParkingReminderFragment.kt", l = 76, m = "clearParking")
public final class ClearParkingContinuation extends y4.c_2 {
	public Object result;
	public final ParkingReminderFragment owner;
	public ParkingReminderFragment parkingReminderFragment;
	public Context context;
	public int label;
	public ClearParkingContinuation(ParkingReminderFragment parkingReminderFragment, w4.d_2<? super ClearParkingContinuation> continuation) {
		super((w4.d_2) continuation);
		this.owner = parkingReminderFragment;
	}
	
	@Override
	public final Object g(Object obj) {
		this.result = obj;
		this.label |= 0x80000000;
		
		return ParkingReminderFragment.deleteParkingData(this.owner, this);
	}
}
