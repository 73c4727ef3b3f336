package app.claim;

import java.io.File;

/**
 * Stateless File-to-path mapping, shared through INSTANCE and used to join photo paths.
 */
public final class FilePathMapper extends f5.h_2 implements e5.l {
	public static final FilePathMapper INSTANCE;
	

	@Override
	public final Object m(Object arg) {
		File it = (File)arg;
		s1.a_2.e(it, "it");
		String path = it.getPath();
		s1.a_2.d(path, "it.path");
		return path;
	}
	
	
	public FilePathMapper() {
		super(1);
	}
	
	static {
		INSTANCE = new FilePathMapper();
	}
}
