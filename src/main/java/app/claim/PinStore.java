/*
 * Keeps a single PIN string in the given SharedPreferences under the pinlock_pin key. hasPin
 * treats a missing or empty stored value as no PIN.
 */
package app.claim;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;


public final class PinStore {

    public final SharedPreferences preferences;

    public PinStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    public final boolean hasPin() {
        String pin = this.preferences.getString("pinlock_pin", null);
        return !(pin == null || pin.length() == 0);
    }

    public final boolean checkPin(String pin) {
        return Intrinsics.areEqual(this.preferences.getString("pinlock_pin", null), pin);
    }

    /**
     * A null PIN removes the key; any other value replaces it. apply saves the change in the
     * background without waiting for the write.
     */
    public final void setPin(String pin) {
        (pin == null ? this.preferences.edit().remove("pinlock_pin") : this.preferences.edit().putString("pinlock_pin", pin)).apply();
    }
}
