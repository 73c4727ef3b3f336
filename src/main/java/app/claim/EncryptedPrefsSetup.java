/*
 * Prepares encrypted preferences and the database prerequisites in one constructor pass. It
 * obtains a keystore-backed AES-256 master key and opens an EncryptedSharedPreferences store. It
 * then moves every entry from the default plain preferences into that store, clears the plain
 * ones, generates a random SQLite password if none is stored, and loads the SQLCipher native
 * libraries. The order matters: the encrypted store must exist before the migration and the
 * password step. Any Throwable is rethrown unchanged.
 */
package app.claim;

import android.content.Context;

import app.AMVServiceApplication;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import net.sqlcipher.database.SQLiteDatabase;

public final class EncryptedPrefsSetup {

    public final Context appContext;
    /**
     * Assigned once in the constructor. It holds the migrated preferences and the sqlite_password
     * entry.
     */
    public SharedPreferences encryptedPrefs;

    public EncryptedPrefsSetup(AMVServiceApplication.EnvironmentContextWrapper context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            this.appContext = context;
            SharedPreferences nonEncryptedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(nonEncryptedPreferences, "getDefaultSharedPreferences(context)");

            // Create the master key in the Android keystore if it is missing; later launches
            // reuse the same master key.
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            Intrinsics.checkNotNullExpressionValue(masterKeyAlias, "getOrCreate(MasterKeys.AES256_GCM_SPEC)");

            // Keys are encrypted with AES256_SIV, which is deterministic, so a given key name
            // always maps to the same stored entry. Values are encrypted with AES256_GCM.
            encryptedPrefs = EncryptedSharedPreferences.create("generali_enc_shared_prefs", masterKeyAlias, context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

            // Move all plain preferences into the encrypted store, then clear the plain ones
            Map all = nonEncryptedPreferences.getAll();
            Intrinsics.checkNotNullExpressionValue(all, "nonEncryptedPreferences.all");
            // When the plain preferences are empty, both the migration and the clear are skipped,
            // so launches after the first migration do nothing here.
            if (!all.isEmpty()) {
                SharedPreferences dest = encryptedPrefs;
                Intrinsics.checkNotNullParameter(dest, "dest");
                // Each entry uses its own editor and apply call, so entries copied before a
                // failure stay in the encrypted store.
                for (Map.Entry entry : nonEncryptedPreferences.getAll().entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    SharedPreferences.Editor editor;
                    // Null values are caught by this first branch and go through putString with
                    // null, so the Date and Location branches below only ever see non-null values.
                    if (value == null ? true : value instanceof String) {
                        editor = dest.edit();
                        String stringValue = (String) value;
                        editor.putString(key, stringValue);
                    } else if (value instanceof Integer) {
                        editor = dest.edit();
                        int intValue = ((Number) value).intValue();
                        editor.putInt(key, intValue);
                    } else if (value instanceof Boolean) {
                        editor = dest.edit();
                        boolean booleanValue = (Boolean) value;
                        editor.putBoolean(key, booleanValue);
                    } else if (value instanceof Float) {
                        editor = dest.edit();
                        float floatValue = ((Number) value).floatValue();
                        editor.putFloat(key, floatValue);
                    } else if (value instanceof Long) {
                        editor = dest.edit();
                        long longValue = ((Number) value).longValue();
                        editor.putLong(key, longValue);
                    } else if (value == null ? true : value instanceof Date) {
                        editor = dest.edit();
                        Date date = (Date) value;
                        if (date != null) {
                            long time = date.getTime();
                            editor.putLong(key, time);
                        } else {
                            editor.remove(key);
                        }
                    } else if (value instanceof Set) {
                        editor = dest.edit();
                        // The Set is cast to Set<String> without checking its elements.
                        editor.putStringSet(key, (Set<String>) value);
                    } else {
                        // Any other non-null type that is not a Location is logged and skipped
                        // with continue, so no editor is applied for it.
                        if (value == null ? false : !(value instanceof Location)) {
                            Log.e("SharedPreferenceManager", Intrinsics.stringPlus("Unsupported Type: ", value));
                            continue;
                        }
                        editor = dest.edit();
                        // Locations are written through ParkingStore.putLocation on the same
                        // editor.
                        ParkingStore.putLocation(editor, key, (Location) value);
                    }
                    editor.apply();
                }
                SharedPreferences.Editor edit = nonEncryptedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(edit, "editor");
                // Clearing runs only after every entry has been processed. Skipped entries of
                // unsupported types are cleared too, so they are not carried over.
                edit.clear();
                edit.apply();
            }

            // Generate the database password once and keep it in the encrypted store
            if (!encryptedPrefs.contains("sqlite_password")) {
                char[] charArray = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz|!\u00a3$%&/=@#".toCharArray();
                Intrinsics.checkNotNullExpressionValue(charArray, "(this as java.lang.String).toCharArray()");
                StringBuilder sb = new StringBuilder(20);
                SecureRandom random = new SecureRandom();
                int count = 0;
                // The do-while appends before checking count <= 20, so count runs from 1 to 21 and
                // the password has 21 characters, each picked uniformly by SecureRandom from the
                // array.
                do {
                    count++;
                    sb.append(charArray[random.nextInt(charArray.length)]);
                } while (count <= 20);
                encryptedPrefs.edit().putString("sqlite_password", sb.toString()).apply();
            }
            // The SQLCipher native libraries must be loaded before any SQLCipher database is
            // opened.
            SQLiteDatabase.loadLibs(appContext);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original exception
        // object is thrown as is. The declared return type lets the caller write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
