package errors;

/** Thrown by a switch over an enum that meets a constant it has no branch for (Kotlin's exhaustive-when failure). */
public class UnknownTypeException extends kotlin.NoWhenBranchMatchedException {
}
