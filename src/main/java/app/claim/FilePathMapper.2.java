package app.claim;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a File to its getPath() value, as given and not made absolute. Used when joining photo
 * paths, and holds no state.
 */
public final class FilePathMapper
extends Lambda
implements Function1 {
    public static final FilePathMapper INSTANCE = new FilePathMapper();

    public FilePathMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        File file = (File)value;
        Intrinsics.checkNotNullParameter(file, "it");
        String path = file.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "it.path");
        return path;
    }
}
