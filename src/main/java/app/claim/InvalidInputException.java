/*
 * Checked exception whose message must be non-null; a null message fails the Intrinsics check.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidInputException extends Exception {
    public InvalidInputException(String detailMessage) {
        super(detailMessage);
        Intrinsics.checkNotNullParameter(detailMessage, "detailMessage");
    }
}
