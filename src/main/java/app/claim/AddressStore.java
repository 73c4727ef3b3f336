/*
 * Keeps one profile in shared preferences under seven string keys and holds an in-memory copy.
 * getAddress reads the keys on the first call and caches the result. saveAddress writes every key
 * and replaces the cache, so later reads return that object without touching preferences.
 */
package app.claim;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the profile from preferences and keeps it in cache.
 */
public final class AddressStore {
    /**
     * Null until the first read or save. Once set, getAddress returns it as is and never reads
     * preferences again.
     */
    public Profile cache;
    public final SharedPreferences preferences;

    public AddressStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    public final Profile getAddress() {
        Profile profile = this.cache;
        if (profile == null) {
            // A missing key becomes a null field. A Profile is still built and cached when every
            // key is absent, so the result is never null.
            profile = new Profile(this.preferences.getString("place", null), this.preferences.getString("email", null), this.preferences.getString("first_name", null), this.preferences.getString("last_name", null), this.preferences.getString("phone", null), this.preferences.getString("zip", null), this.preferences.getString("street", null));
            this.cache = profile;
        }
        return profile;
    }

    public final void saveAddress(Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "value");
        // apply() writes in the background; the cache is replaced at once, so getAddress returns
        // the new profile even before the write lands.
        this.preferences.edit().putString("place", profile.city).putString("email", profile.emailAddress).putString("first_name", profile.firstName).putString("last_name", profile.lastName).putString("phone", profile.phoneNumber).putString("zip", profile.postalCode).putString("street", profile.street).apply();
        this.cache = profile;
    }
}
