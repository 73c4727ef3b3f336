/*
 * Represents form data with no entries as one shared instance with no state. Reads return null,
 * except getAttributes, which gives an empty map, and toJson gives "{}". Writing goes through
 * mutableCopy, which hands out a fresh, empty ParcelableValueMap. Parcelling writes the same "{}"
 * text that the creator reads back before returning INSTANCE.
 */
package app.claim;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;

/**
 * Shared empty, read-only form data. Every getter returns null and isNotEmpty is false.
 */
public final class EmptyValueMap implements Entity {

    public static final EmptyValueMap INSTANCE = new EmptyValueMap();

    /**
     * Used by Android to rebuild the object from a Parcel; it pairs with writeToParcel below.
     */
    public static final Parcelable.Creator<EmptyValueMap> CREATOR = new EmptyCreator();

    public static final class EmptyCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Unparcelling always returns the singleton instead of a new object, once the text
            // writeToParcel wrote is read.
            parcel.readString();
            return EmptyValueMap.INSTANCE;
        }

        @Override
        public Object[] newArray(int i) {
            return new EmptyValueMap[i];
        }
    }

    @Override
    public ParcelableValueMap mutableCopy() {
        // A new backing map on each call, so whatever the caller writes never reaches the shared
        // INSTANCE.
        return new ParcelableValueMap(new LinkedHashMap());
    }

    @Override
    public Boolean hasFlag(String name) {
        return null;
    }

    @Override
    public String toJson() {
        return "{}";
    }

    @Override
    public boolean isNotEmpty() {
        return false;
    }

    @Override
    public Object getValue(String name) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getText(String name) {
        return null;
    }

    @Override
    public List<Entity> getChildren(String name) {
        return null;
    }

    @Override
    public Date getDate(String name) {
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The creator reads and discards exactly this one string, so the two sides must keep
        // writing and reading a single string.
        parcel.writeString("{}");
    }

    @Override
    public Map<String, Object> getAttributes() {
        // Unlike the other getters, this returns an empty map rather than null, so callers can
        // iterate over it without a null check.
        return MapsKt.emptyMap();
    }

    @Override
    public Entity copy() {
        // With no state to duplicate, the singleton itself serves as its own copy.
        return this;
    }
}
