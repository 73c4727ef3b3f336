package app.claim;

import json.ValueTransformer;

/**
 * Writes writable form values as the map their writes go to.
 */
public final class MutableValuesEncoder implements ValueTransformer<ParcelableValueMap> {
    public static final MutableValuesEncoder INSTANCE = new MutableValuesEncoder();

    @Override
    public Object transform(Object o) {
        return ((ParcelableValueMap) o).map;
    }
}
