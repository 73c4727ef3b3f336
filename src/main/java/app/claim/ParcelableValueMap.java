/*
 * Mutable form data stored in a HashMap that can be parcelled. The put methods write into map and
 * drop the key for null or empty values, so an absent value and an empty one look the same. Reads,
 * toJson and parcelling are passed to a FormValues built from that map at construction. Parcelled
 * data is rebuilt from a JSON string through parseMap. copy freezes the data into a FormValues, or
 * into the EmptyValueMap singleton when nothing is set.
 */
package app.claim;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.support.ClaimFormUtils;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

public final class ParcelableValueMap implements MutableFormData, Entity {
    /**
     * Reads the single string written by writeToParcel and rebuilds the data through the JSON
     * constructor.
     */
    public static final Parcelable.Creator<ParcelableValueMap> CREATOR = new MapCreator();

    public final Map<String, Object> map;

    public final FormValues values;

    public static final class MapCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new ParcelableValueMap(parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new ParcelableValueMap[size];
        }
    }

    @Override
    public ParcelableValueMap mutableCopy() {
        Map<String, Object> map = this.map;
        // The copy gets its own LinkedHashMap, so changes to the copy leave this map untouched.
        return new ParcelableValueMap(new LinkedHashMap(map));
    }

    /**
     * Dispatches on the runtime type. null removes the key, and a Boolean is stored as it is, so
     * false is kept. An empty String, a null Date or an empty List is removed by the typed
     * setters. Anything else, for example an Integer, throws IllegalStateException.
     */
    public final void put(String key, Object value) {
        if (value == null) {
            remove(key);
        } else if (value instanceof Boolean) {
            this.map.put(key, (Boolean) value);
        } else if (value instanceof Date) {
            putDate(key, (Date) value);
        } else if (value instanceof String) {
            putString(key, (String) value);
        } else if (value instanceof List) {
            putList(key, (List) value);
        } else {
            throw new IllegalStateException(new StringBuilder("Unsupported value of ").append(Reflection.getOrCreateKotlinClass(value.getClass())).append(": ").append(value).toString());
        }
    }

    @Override
    public void putString(String key, String value) {
        // Example: putString("name", "") removes "name" rather than storing an empty string.
        if (value == null || value.length() == 0) {
            remove(key);
        } else {
            this.map.put(key, value);
        }
    }

    @Override
    public Boolean hasFlag(String key) {
        return this.values.hasFlag(key);
    }

    @Override
    public String getText(String key) {
        return this.values.getText(key);
    }

    @Override
    public String toJson() {
        return this.values.toJson();
    }

    @Override
    public boolean isNotEmpty() {
        return this.values.isNotEmpty();
    }

    @Override
    public void putDate(String key, Date date) {
        if (date == null) {
            remove(key);
        } else {
            this.map.put(key, date);
        }
    }

    @Override
    public Object getValue(String key) {
        return this.values.getValue(key);
    }

    public void remove(String key) {
        this.map.remove(key);
    }

    @Override
    public Entity copy() {
        // toMap takes a snapshot, so later puts do not change the returned copy. An empty map
        // yields the shared singleton instead of a new object.
        return !this.map.isEmpty() ? new FormValues(MapsKt.toMap(this.map), 6) : EmptyValueMap.INSTANCE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public List<Entity> getChildren(String key) {
        return this.values.getChildren(key);
    }

    public void putList(String key, List<? extends Entity> list) {
        if (list == null || list.isEmpty()) {
            remove(key);
        } else {
            this.map.put(key, list);
        }
    }

    @Override
    public Date getDate(String key) {
        return this.values.getDate(key);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        this.values.writeToParcel(parcel, flags);
    }

    @Override
    public Map<String, Object> getAttributes() {
        // Returns a snapshot made by toMap rather than the backing map itself.
        return MapsKt.toMap(this.map);
    }

    public ParcelableValueMap(String json) {
        // A null, empty or unparseable result from parseMap still gives an empty HashMap, never
        // null.
        this(parseMap(json));
    }

    public ParcelableValueMap() {
        throw null;
    }

    public ParcelableValueMap(HashMap hashMap) {
        this.map = hashMap;
        this.values = new FormValues(hashMap, 2);
    }

    // Decodes the JSON text, keeping only entries with a string key and a convertible value.
    private static HashMap parseMap(String json) {
        HashMap map = null;
        HashMap decoded;
        if (json == null) {
            decoded = null;
        } else {
            decoded = FormValuesCompanion.parser.parse(json);
        }
        if (decoded != null) {
            if (decoded.isEmpty()) {
                decoded = null;
            }
            if (decoded != null) {
                ArrayList list = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) decoded.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    String name;
                    if (key instanceof String) {
                        name = (String) key;
                    } else {
                        name = null;
                    }
                    kotlin.Pair pair;
                    if (name != null) {
                        Object converted;
                        if (value == null) {
                            converted = null;
                        } else {
                            converted = ClaimFormUtils.normalizeFormValue(value);
                        }
                        if (converted != null) {
                            pair = new kotlin.Pair<>(name, converted);
                        } else {
                            pair = null;
                        }
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        list.add(pair);
                    }
                }
                map = new HashMap<>();
                MapsKt.toMap(list, map);
            }
        }
        return map == null ? new HashMap() : map;
    }
}
