package app.claim;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import javax.crypto.KeyGenerator;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Opens the encrypted preference store, moves any plain default preferences into it, makes sure a
 * database password exists, and then loads the SQLCipher native libraries.
 */
public final class EncryptedPrefsSetup {

    public final Context appContext;
    public u0.a_2 encryptedPrefs;

    public EncryptedPrefsSetup(AMVServiceApplication.EnvironmentContextWrapper context) {
        try {
            s1.a_2.e(context, "context");
            this.appContext = context;
            SharedPreferences nonEncryptedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            s1.a_2.d(nonEncryptedPreferences, "getDefaultSharedPreferences(context)");

            // Validate the master key spec and create the key in the Android keystore if it is missing
            KeyGenParameterSpec keySpec = u0.b_2.a;
            // These checks run before anything touches the keystore, so a wrong spec throws before
            // a key is created.
            if (keySpec.getKeySize() != 256) {
                throw new IllegalArgumentException(new StringBuilder("invalid key size, want 256 bits got ")
                        .append(keySpec.getKeySize()).append(" bits").toString());
            }
            if (!Arrays.equals(keySpec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException(new StringBuilder("invalid block mode, want GCM got ")
                        .append(Arrays.toString(keySpec.getBlockModes())).toString());
            }
            if (keySpec.getPurposes() != 3) {
                throw new IllegalArgumentException(new StringBuilder("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                        .append(keySpec.getPurposes()).toString());
            }
            if (!Arrays.equals(keySpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException(new StringBuilder("invalid padding mode, want NoPadding got ")
                        .append(Arrays.toString(keySpec.getEncryptionPaddings())).toString());
            }
            // A key that needs user authentication must stay usable for at least 1 second after
            // unlock; a zero or negative window is rejected.
            if (keySpec.isUserAuthenticationRequired() && keySpec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            String keystoreAlias = keySpec.getKeystoreAlias();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // A key is generated only when the alias is absent, so later launches reuse the same
            // master key.
            if (!keyStore.containsAlias(keystoreAlias)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(keySpec);
                keyGenerator.generateKey();
            }
            String masterKeyAlias = keySpec.getKeystoreAlias();
            s1.a_2.d(masterKeyAlias, "getOrCreate(MasterKeys.AES256_GCM_SPEC)");

            u0.a_2.b_2 keyScheme = u0.a_2.b_2.AES256_SIV;
            u0.a_2.c_2 valueScheme = u0.a_2.c_2.AES256_GCM;
            // Reading the field runs the class's static initializer
            int configMarker = q3.b_2.a;
            // These calls run before either keyset manager is built below.
            n3.p_2.e(new q3.a_2(), true);
            n3.p_2.f(new q3.c_2());
            o3.a_2.a();

            // Keyset for the preference keys, wrapped by the keystore master key
            r3.a_2.a_3 keyManagerBuilder = new r3.a_2.a_3();
            keyManagerBuilder.e = keyScheme.h;
            // Both keysets are kept in "generali_enc_shared_prefs", the same file that holds the
            // encrypted entries, under separate entry names.
            keyManagerBuilder.c(context, "__androidx_security_crypto_encrypted_prefs_key_keyset__", "generali_enc_shared_prefs");
            String keyUri = "android-keystore://" + masterKeyAlias;
            if (!keyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keyManagerBuilder.c = keyUri;
            r3.a_2 keyManager;
            synchronized (keyManagerBuilder) {
                if (keyManagerBuilder.c != null) {
                    keyManagerBuilder.d = keyManagerBuilder.b();
                }
                keyManagerBuilder.f_3 = keyManagerBuilder.a();
                keyManager = new r3.a_2(keyManagerBuilder);
            }
            n3.g_2 keyKeysetHandle;
            synchronized (keyManager) {
                keyKeysetHandle = keyManager.b_4.a();
            }

            // Keyset for the preference values, wrapped by the keystore master key
            r3.a_2.a_3 valueManagerBuilder = new r3.a_2.a_3();
            valueManagerBuilder.e = valueScheme.h;
            valueManagerBuilder.c(context, "__androidx_security_crypto_encrypted_prefs_value_keyset__", "generali_enc_shared_prefs");
            String valueUri = "android-keystore://" + masterKeyAlias;
            if (!valueUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            valueManagerBuilder.c = valueUri;
            r3.a_2 valueManager;
            synchronized (valueManagerBuilder) {
                if (valueManagerBuilder.c != null) {
                    valueManagerBuilder.d = valueManagerBuilder.b();
                }
                valueManagerBuilder.f_3 = valueManagerBuilder.a();
                valueManager = new r3.a_2(valueManagerBuilder);
            }
            n3.g_2 valueKeysetHandle;
            synchronized (valueManager) {
                valueKeysetHandle = valueManager.b_4.a();
            }

            // Keys use AES256-SIV, which is deterministic, so a given preference name always maps
            // to the same stored name and lookups by key work. Values use AES256-GCM.
            n3.c_2 keyAead = keyKeysetHandle.a(n3.c_2.class);
            n3.a_2 valueAead = valueKeysetHandle.a(n3.a_2.class);
            encryptedPrefs = new u0.a_2("generali_enc_shared_prefs", context.getSharedPreferences("generali_enc_shared_prefs", 0),
                    valueAead, keyAead);

            // Move all plain preferences into the encrypted store, then clear the plain ones
            Map all = nonEncryptedPreferences.getAll();
            s1.a_2.d(all, "nonEncryptedPreferences.all");
            // Migration runs only when plain preferences exist. They are cleared afterwards, so
            // later launches skip this block.
            if (!all.isEmpty()) {
                u0.a_2 dest = encryptedPrefs;
                s1.a_2.e(dest, "dest");
                for (Map.Entry entry : nonEncryptedPreferences.getAll().entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    s1.a_2.d(key, "key");
                    SharedPreferences.Editor editor;
                    // A null value takes this branch and is written with putString(key, null).
                    if (value == null ? true : value instanceof String) {
                        editor = dest.edit();
                        String stringValue = (String) value;
                        ((u0.a_2.a_3) editor).putString(key, stringValue);
                    } else if (value instanceof Integer) {
                        editor = dest.edit();
                        int intValue = ((Number) value).intValue();
                        ((u0.a_2.a_3) editor).putInt(key, intValue);
                    } else if (value instanceof Boolean) {
                        editor = dest.edit();
                        boolean booleanValue = (Boolean) value;
                        ((u0.a_2.a_3) editor).putBoolean(key, booleanValue);
                    } else if (value instanceof Float) {
                        editor = dest.edit();
                        float floatValue = ((Number) value).floatValue();
                        ((u0.a_2.a_3) editor).putFloat(key, floatValue);
                    } else if (value instanceof Long) {
                        editor = dest.edit();
                        long longValue = ((Number) value).longValue();
                        ((u0.a_2.a_3) editor).putLong(key, longValue);
                    } else if (value == null ? true : value instanceof Date) {
                        editor = dest.edit();
                        Date date = (Date) value;
                        if (date != null) {
                            long time = date.getTime();
                            ((u0.a_2.a_3) editor).putLong(key, time);
                        } else {
                            ((u0.a_2.a_3) editor).remove(key);
                        }
                    } else {
                        // Values of any other type are logged and not copied, but the clear below
                        // still removes them from the plain store.
                        if (value == null ? false : !(value instanceof Location)) {
                            Log.e("SharedPreferenceManager", s1.a_2.y("Unsupported Type: ", value));
                            continue;
                        }
                        editor = dest.edit();
                        s1.a_2.v(editor, key, (Location) value);
                    }
                    ((u0.a_2.a_3) editor).apply();
                }
                // The clear runs only after every entry has been queued on the encrypted store;
                // apply writes asynchronously.
                SharedPreferences.Editor edit = nonEncryptedPreferences.edit();
                s1.a_2.d(edit, "editor");
                edit.clear();
                edit.apply();
            }

            // Generate the database password once and keep it in the encrypted store
            if (!encryptedPrefs.contains("sqlite_password")) {
                // Each character is drawn uniformly from this alphabet by SecureRandom. The
                // alphabet includes the non-ASCII pound sign.
                char[] charArray = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz|!\u00a3$%&/=@#".toCharArray();
                s1.a_2.d(charArray, "(this as java.lang.String).toCharArray()");
                StringBuilder sb = new StringBuilder(20);
                SecureRandom random = new SecureRandom();
                int count = 0;
                // The check comes after the increment, so the loop runs for count 1 through 21 and
                // gives a 21-character password; the builder grows past its initial capacity of
                // 20.
                do {
                    count++;
                    sb.append(charArray[random.nextInt(charArray.length)]);
                } while (count <= 20);
                ((u0.a_2.a_3) encryptedPrefs.edit()).putString("sqlite_password", sb.toString()).apply();
            }
            // Must run before any SQLCipher database is opened.
            SQLiteDatabase.loadLibs(appContext);
        } catch (Throwable thrown) {
            // Every failure, including checked keystore exceptions, leaves the constructor
            // unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the original throwable is thrown as is. The
        // return type lets callers write "throw".
        throw (T) thrown;
    }
}
