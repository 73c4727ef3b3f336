/*
 * Maps a File to its getPath() string. The single shared INSTANCE serves as the per-element
 * transform when photo lists are joined into one comma-separated column value.
 */
package app.claim;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilePathMapper extends Lambda implements Function1 {
	public static final FilePathMapper INSTANCE;
	

	@Override
	public final Object invoke(Object arg) {
		File file = (File)arg;
		Intrinsics.checkNotNullParameter(file, "it");
		String path = file.getPath();
		Intrinsics.checkNotNullExpressionValue(path, "it.path");
		return path;
	}
	
	
	public FilePathMapper() {
		super(1);
	}
	
	static {
		INSTANCE = new FilePathMapper();
	}
}
