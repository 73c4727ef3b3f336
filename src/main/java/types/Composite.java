package types;

import types.untyped.Emitter;

/**
 * Combines a Source of T to V with a raw, untyped Emitter.
 */
public interface Composite<T, V> extends Source<T, V>, Emitter {
}
