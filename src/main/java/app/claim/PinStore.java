package app.claim;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;


public final class PinStore {

    public final SharedPreferences preferences;

    public PinStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    public final boolean hasPin() {
        String string = this.preferences.getString("pinlock_pin", null);
        // A missing or empty stored PIN both count as no PIN.
        return !(string == null || string.length() == 0);
    }

    public final boolean checkPin(String str) {
        return Intrinsics.areEqual(this.preferences.getString("pinlock_pin", null), str);
    }

    public final void setPin(String str) {
        (str == null ? this.preferences.edit().remove("pinlock_pin") : this.preferences.edit().putString("pinlock_pin", str)).apply();
    }
}
