package app.claim;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checked exception whose detail message must be non-null.
 */
public final class InvalidInputException extends Exception {
    public InvalidInputException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "detailMessage");
    }
}
