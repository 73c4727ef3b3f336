package app.claim;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Profile methods read source as SharedPreferences and cache as a Profile, while get() reads
 * both as providers. Each use therefore fits only one of the two constructors.
 */
public final class AddressStore implements i4.b_2 {
    public Object cache;
    public final Object source;

    public AddressStore(i4.c_2 sourceProvider, g1.h_2 cacheProvider) {
        this.source = sourceProvider;
        this.cache = cacheProvider;
    }

    public AddressStore(u0.a_2 sharedPreferences) {
        s1.a_2.e(sharedPreferences, "sharedPreferences");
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
        s1.a_2.e(profile, "value");
        ((SharedPreferences) this.source).edit().putString("place", profile.city).putString("email", profile.emailAddress).putString("first_name", profile.firstName).putString("last_name", profile.lastName).putString("phone", profile.phoneNumber).putString("zip", profile.postalCode).putString("street", profile.street).apply();
        this.cache = profile;
    }

    @Override
    public final Object get() {
        // Builds a new instance on each call from the two providers.
        return new h1.j_2((Context) ((s4.a_2) this.source).get(), (h1.i_2) ((s4.a_2) this.cache).get());
    }
}
