package app.claim;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads source as SharedPreferences and keeps the Profile read from it in cache.
 */
public final class AddressStore {
    public Object cache;
    public final Object source;

    public AddressStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.source = sharedPreferences;
    }

    /**
     * The profile is read from preferences once and cached. Later calls return the cached object
     * without reading again.
     */
    public final Profile getAddress() {
        Profile profile = (Profile) this.cache;
        if (profile == null) {
            profile = new Profile(((SharedPreferences) this.source).getString("place", null), ((SharedPreferences) this.source).getString("email", null), ((SharedPreferences) this.source).getString("first_name", null), ((SharedPreferences) this.source).getString("last_name", null), ((SharedPreferences) this.source).getString("phone", null), ((SharedPreferences) this.source).getString("zip", null), ((SharedPreferences) this.source).getString("street", null));
            this.cache = profile;
        }
        return profile;
    }

    /**
     * Writes all seven fields and replaces the cache, so getAddress returns the object just saved.
     */
    public final void saveAddress(Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "value");
        ((SharedPreferences) this.source).edit().putString("place", profile.city).putString("email", profile.emailAddress).putString("first_name", profile.firstName).putString("last_name", profile.lastName).putString("phone", profile.phoneNumber).putString("zip", profile.postalCode).putString("street", profile.street).apply();
        this.cache = profile;
    }
}
