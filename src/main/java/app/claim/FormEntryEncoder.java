package app.claim;

import json.ValueTransformer;

/**
 * Writes form values as the map they hold.
 */
public final class FormEntryEncoder implements ValueTransformer<FormValues> {
    public static final FormEntryEncoder INSTANCE = new FormEntryEncoder();

    @Override
    public Object transform(Object o) {
        return ((FormValues) o).values;
    }
}
