package app.claim;

import java.io.File;

/* compiled from: FileManagerImpl.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.FileManagerImpl$exists$2", f = "FileManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class FileExistsContinuation extends y4.h_2 implements e5.p_2 {

	public final File file;

	public FileExistsContinuation(File file2, kotlin.coroutines.Continuation<? super FileExistsContinuation> continuation) {
		super(2, (kotlin.coroutines.Continuation) continuation);
		file = file2;
	}

	public final kotlin.coroutines.Continuation<t4.f> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
		return (kotlin.coroutines.Continuation<t4.f>) (kotlin.coroutines.Continuation) new FileExistsContinuation(file, (kotlin.coroutines.Continuation) continuation);
	}

	// Returns false when the path is missing or its existence cannot be determined.
	public final Object g(Object obj) {
		b.c_2.A(obj);
		return file.exists();
	}

	public final Object k(Object obj, Object obj2) {
		return ((FileExistsContinuation) (Object) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).g(t4.f.a);
	}
}
