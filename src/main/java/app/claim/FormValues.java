/*
 * Holds claim form values as an immutable string-keyed map that reads and writes itself as JSON
 * and travels through a Parcel as one JSON string. Incoming maps are filtered by normalizeValues,
 * and the typed getters throw when a present value has the wrong type. toJson writes the map with
 * the shared writer and stores the text in json, but reuses stored text only when cacheJson is
 * set. The String constructor, used by CREATOR, parses the JSON and keeps the same text with
 * caching on, so parcelling in and out again can return the original string.
 */
package app.claim;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.ClaimFormUtils;
import json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FormValues implements Entity {

    public static final Parcelable.Creator<FormValues> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            // A null string from the parcel leads to a null parsed map, which normalizeValues
            // turns into an empty map.
            return new FormValues(parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            return new FormValues[i];
        }
    };

    public final Map<String, Object> values;

    /**
     * Bit 2 of flags discards the given json and bit 4 turns caching on. For example, flags 6
     * gives json null and cacheJson true.
     */
    public FormValues(Map values, String json, int flags) {
        this(normalizeValues(values), (flags & 2) != 0 ? null : json, (flags & 4) != 0);
    }

    public FormValues(String json) {
        // Flags 4 keeps json, because 4 & 2 is 0, and sets cacheJson, so the parsed text is
        // returned by toJson unchanged.
        this(json == null ? null : FormValuesCompanion.parser.parse(json), json, 4);
    }

    public FormValues() {
        throw null;
    }

    /**
     * Unlike the three-argument map constructor, this one skips normalizeValues and stores the map
     * as given, with no json.
     */
    public FormValues(Map values, int flags) {
        this(values, null, (flags & 4) != 0);
    }

    /**
     * Last JSON text, either given at construction or written by toJson. It is only read back when
     * cacheJson is true.
     */
    public String json;

    public final boolean cacheJson;

    public FormValues(Map values, String json, boolean cacheJson) {
        this.values = values;
        this.json = json;
        this.cacheJson = cacheJson;
    }

    /**
     * Returns this same instance; no new object is made.
     */
    @Override
    public Entity copy() {
        return this;
    }

    @Override
    public ParcelableValueMap mutableCopy() {
        Map<String, Object> values = this.values;
        Intrinsics.checkNotNullParameter(values, "$this$toMutableMap");
        // The LinkedHashMap is a separate map, so edits to the returned ParcelableValueMap do not
        // reach values.
        LinkedHashMap map = new LinkedHashMap(values);
        return new ParcelableValueMap(map);
    }

    @Override
    public String toJson() {
        String text = json;
        // With cacheJson false any stored text is ignored and the map is written again on every
        // call.
        if (text == null || !cacheJson) {
            text = null;
        }
        if (text == null) {
            JsonWriter jsonWriter = FormValuesCompanion.writer;
            Map<String, Object> map = values;
            StringBuilder sb = new StringBuilder(1024);
            jsonWriter.writeValue(sb, 0, map);
            text = sb.toString();
            // The text is stored even when caching is off; it simply won't be reused.
            json = text;
            Intrinsics.checkNotNullExpressionValue(text, "FormValuesCompanion.json\u2026e(map).also { json = it }");
        }
        return text;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return values;
    }

    /**
     * An absent key or a null value gives null. A present value that is not a Boolean, for example
     * the string "true", throws IllegalStateException. getText and getDate follow the same
     * pattern.
     */
    @Override
    public Boolean hasFlag(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object value = values.get(key);
        Boolean bool = null;
        if (value != null) {
            if (value instanceof Boolean) {
                bool = (Boolean) value;
            }
            if (bool == null) {
                throw new IllegalStateException("Expected boolean for key '" + key + "', got: " + value);
            }
        }
        return bool;
    }

    @Override
    public String getText(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object value = values.get(key);
        String text = null;
        if (value != null) {
            if (value instanceof String) {
                text = (String) value;
            }
            if (text == null) {
                throw new IllegalStateException("Expected string for key '" + key + "', got: " + value);
            }
        }
        return text;
    }

    @Override
    public Object getValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return values.get(key);
    }

    /**
     * Returns null for an absent key and a new list otherwise. A non-list value or any element
     * that is not an Entity throws, and the message shows the whole value.
     */
    @Override
    public List<Entity> getChildren(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object value = values.get(key);
        ArrayList arrayList = null;
        if (value != null) {
            List list = null;
            if (value instanceof List) {
                list = (List) value;
            }
            if (list == null) {
                throw new IllegalStateException("Expected array of objects for key '" + key + "', got: " + value);
            }
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Object value2 : list) {
                Entity entity = null;
                if (value2 instanceof Entity) {
                    entity = (Entity) value2;
                }
                if (entity == null) {
                    throw new IllegalStateException("Expected array of objects for key '" + key + "', got: " + value);
                }
                arrayList.add(entity);
            }
        }
        return arrayList;
    }

    @Override
    public boolean isNotEmpty() {
        return !values.isEmpty();
    }

    @Override
    public Date getDate(String name) {
        Intrinsics.checkNotNullParameter(name, "key");
        Object value = values.get(name);
        Date date = null;
        if (value != null) {
            if (value instanceof Date) {
                date = (Date) value;
            }
            if (date == null) {
                throw new IllegalStateException("Expected date for key '" + name + "', got: " + value);
            }
        }
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // toJson may write the JSON and fill the json field as a side effect.
        parcel.writeString(toJson());
    }

    // Keeps only string keys whose normalized value is non-null; falls back to an empty map.
    private static Map normalizeValues(Map values) {
        HashMap hashMap = null;
        if (values != null) {
            // Null and empty input both end at the shared MapsKt.emptyMap() rather than a new map.
            if (values.isEmpty()) {
                values = null;
            }
            if (values != null) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : values.entrySet()) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    String stringKey = null;
                    if (key instanceof String) {
                        stringKey = (String) key;
                    }
                    Pair pair = null;
                    if (stringKey != null) {
                        // A null value never reaches normalizeFormValue, and a value that
                        // normalizes to null drops its key.
                        Object normalized = value == null ? null : ClaimFormUtils.normalizeFormValue(value);
                        if (normalized != null) {
                            pair = new Pair(stringKey, normalized);
                        }
                    }
                    if (pair != null) {
                        arrayList.add(pair);
                    }
                }
                // For example, {"a": null, 3: "x"} leaves no pairs here: "a" has no value and 3 is
                // not a string. The result is the empty map.
                if (arrayList.isEmpty()) {
                    arrayList = null;
                }
                if (arrayList != null) {
                    HashMap hashMap2 = new HashMap();
                    hashMap = hashMap2;
                    MapsKt.toMap(arrayList, hashMap2);
                }
            }
        }
        // The result is a HashMap, so the input's key order is not kept.
        return hashMap == null ? MapsKt.emptyMap() : hashMap;
    }

}
