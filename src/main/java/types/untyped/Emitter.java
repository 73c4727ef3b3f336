package types.untyped;

/**
 * The raw, untyped Emitter a Composite adds to its Source; it declares nothing.
 */
public interface Emitter {
}
