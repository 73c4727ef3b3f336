package app.claim;

import java.io.File;

/* compiled from: FileManagerImpl.kt */
@y4.e_2(c = "app.FileManagerImpl$delete$2", f = "FileManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileContinuation extends y4.h_2 implements e5.p_2 {

	public final File file;

	public DeleteFileContinuation(File file2, w4.d_2<? super DeleteFileContinuation> continuation) {
		super(2, (w4.d_2) continuation);
		file = file2;
	}

	public final w4.d_2<t4.f> a(Object obj, w4.d_2<?> continuation) {
		return (w4.d_2<t4.f>) (w4.d_2) new DeleteFileContinuation(file, (w4.d_2) continuation);
	}

	// Returns false instead of throwing when the file is missing or cannot be deleted. A directory
	// is deleted only if it is empty.
	public final Object g(Object obj) {
		b.c_2.A(obj);
		return file.delete();
	}

	public final Object k(Object obj, Object obj2) {
		return ((DeleteFileContinuation) (Object) a((n5.y_2) obj, (w4.d_2) obj2)).g(t4.f.a);
	}
}
