package trace;

/**
 * Marker for a Source.Scope that can be traced; it declares nothing.
 */
public interface Traceable {
}
