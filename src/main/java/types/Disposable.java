package types;

/**
 * Marker for a Source.Scope that can be let go; it declares nothing.
 */
public interface Disposable {
}
