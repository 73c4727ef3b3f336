package app.errors;

/**
 * Thrown for a value of a kind the code has no case for.
 */
public final class UnknownTypeException extends RuntimeException {
}
