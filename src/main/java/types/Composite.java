package types;

/**
 * Combines a Source of T to V with its Emitter of V.
 */
public interface Composite<T, V> extends Source<T, V>, Emitter<V> {
}
