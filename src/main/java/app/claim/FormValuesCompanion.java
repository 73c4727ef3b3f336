package app.claim;

import json.JsonParser;
import json.JsonWriter;

/**
 * Shared JSON parser and writer for form values.
 */
public final class FormValuesCompanion {
    public static final JsonParser parser = new JsonParser();
    public static final JsonWriter writer;

    static {
        JsonWriter jsonWriter0 = new JsonWriter();

        // Custom encoders are registered once at class load, before the writer is published.
        jsonWriter0.registerTransformer(FormValues.class, FormEntryEncoder.INSTANCE);
        jsonWriter0.registerTransformer(EmptyValueMap.class, FormSectionEncoder.INSTANCE);
        jsonWriter0.registerTransformer(ParcelableValueMap.class, MutableValuesEncoder.INSTANCE);
        writer = jsonWriter0;
    }
}
