package app.function;

/**
 * Maps one value to another.
 */
public interface ValueFunction {

    Object apply(Object input);
}
