package app.claim;

import java.io.File;

@y4.e_2(c = "app.ParkingReminderFragment$Model$clearAll$1$1", f = "ParkingReminderFragment.kt", l = { }, m = "invokeSuspend")
public final class ClearAllPhotosTask extends y4.h_2 implements e5.p_2 {
	public final File file;
	
	
	@Override
	public final Object g(Object object) {
		b.c_2.A(object);
		file.delete();
		return t4.f.a;
	}
	
	@Override
	public final w4.d_2<t4.f> a(Object object, w4.d_2<?> continuation) {
		return (w4.d_2<t4.f>) (w4.d_2) new ClearAllPhotosTask(file, (w4.d_2) continuation);
	}
	
	@Override
	public final Object k(Object object, Object object2) {
		// Runs on a fresh copy built by a(), not on this instance.
		ClearAllPhotosTask task = (ClearAllPhotosTask) (Object) a((n5.y_2) object, (w4.d_2) object2);
		task.g(t4.f.a);
		return t4.f.a;
	}
	
	
	public ClearAllPhotosTask(File file, w4.d_2<? super ClearAllPhotosTask> continuation) {
		super(2, (w4.d_2) continuation);
		this.file = file;
	}
}
