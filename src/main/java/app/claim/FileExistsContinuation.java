package app.claim;

import java.io.File;

/* compiled from: FileManagerImpl.kt */
@y4.e_2(c = "app.FileManagerImpl$exists$2", f = "FileManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class FileExistsContinuation extends y4.h_2 implements e5.p_2 {

	public final File file;

	public FileExistsContinuation(File file2, w4.d_2<? super FileExistsContinuation> continuation) {
		super(2, (w4.d_2) continuation);
		file = file2;
	}

	public final w4.d_2<t4.f> a(Object obj, w4.d_2<?> continuation) {
		return (w4.d_2<t4.f>) (w4.d_2) new FileExistsContinuation(file, (w4.d_2) continuation);
	}

	// Returns false when the path is missing or its existence cannot be determined.
	public final Object g(Object obj) {
		b.c_2.A(obj);
		return file.exists();
	}

	public final Object k(Object obj, Object obj2) {
		return ((FileExistsContinuation) (Object) a((n5.y_2) obj, (w4.d_2) obj2)).g(t4.f.a);
	}
}
