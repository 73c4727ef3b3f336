package types;

/**
 * Marker for a Source's emitted values of type V; it declares nothing.
 */
public interface Emitter<V> {
}
