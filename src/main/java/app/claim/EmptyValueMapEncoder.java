/*
 * Unwraps an EmptyValueMap into its attribute map for the json package's value transformer. Any
 * other object makes the cast throw ClassCastException.
 */
package app.claim;

import json.ValueTransformer;

/**
 * Writes the shared empty form values as an empty map.
 */
public final class EmptyValueMapEncoder implements ValueTransformer<EmptyValueMap> {
    public static final EmptyValueMapEncoder INSTANCE = new EmptyValueMapEncoder();

    @Override
    public Object transform(Object o) {
        return ((EmptyValueMap) o).getAttributes();
    }
}
