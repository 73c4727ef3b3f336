/*
 * Stateless JSON value transformer that unwraps a ParcelableValueMap to its backing map field, so
 * the single INSTANCE can be shared.
 */
package app.claim;

import json.ValueTransformer;

/**
 * Writes writable form values as the map their writes go to.
 */
public final class ParcelableValueMapEncoder implements ValueTransformer<ParcelableValueMap> {
    public static final ParcelableValueMapEncoder INSTANCE = new ParcelableValueMapEncoder();

    @Override
    public Object transform(Object o) {
        // The cast throws ClassCastException for any value that is not a ParcelableValueMap.
        return ((ParcelableValueMap) o).map;
    }
}
