package app.claim;

import json.ValueTransformer;

/**
 * Writes the shared empty form values as an empty map.
 */
public final class FormSectionEncoder implements ValueTransformer<EmptyValueMap> {
    public static final FormSectionEncoder INSTANCE = new FormSectionEncoder();

    @Override
    public Object transform(Object o) {
        return ((EmptyValueMap) o).getAttributes();
    }
}
