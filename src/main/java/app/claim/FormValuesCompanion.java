/*
 * Shared JSON parser and writer. The writer is built once in the static block, with encoders
 * registered for FormValues, EmptyValueMap and ParcelableValueMap so those types can be written.
 */
package app.claim;

import json.JsonParser;
import json.JsonWriter;

public final class FormValuesCompanion {
    public static final JsonParser parser = new JsonParser();
    public static final JsonWriter writer;

    static {
        JsonWriter jsonWriter = new JsonWriter();

        jsonWriter.registerTransformer(FormValues.class, FormValuesEncoder.INSTANCE);
        jsonWriter.registerTransformer(EmptyValueMap.class, EmptyValueMapEncoder.INSTANCE);
        jsonWriter.registerTransformer(ParcelableValueMap.class, ParcelableValueMapEncoder.INSTANCE);
        writer = jsonWriter;
    }
}
