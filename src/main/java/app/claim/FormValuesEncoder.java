/*
 * Unwraps a FormValues to its values field for the transformer. Any other object type makes the
 * cast throw.
 */
package app.claim;

import json.ValueTransformer;

/**
 * Writes form values as the map they hold.
 */
public final class FormValuesEncoder implements ValueTransformer<FormValues> {
    public static final FormValuesEncoder INSTANCE = new FormValuesEncoder();

    @Override
    public Object transform(Object o) {
        return ((FormValues) o).values;
    }
}
