// Stand-in for androidx.security.crypto's EncryptedSharedPreferences (androidx.security:security-crypto): the
// artifact is not served here, and Robolectric has no AndroidKeyStore. It hands on to plain SharedPreferences
// (context.getSharedPreferences(fileName, MODE_PRIVATE)) and does NOT encrypt keys or values.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class EncryptedSharedPreferences {
    public enum PrefKeyEncryptionScheme {
        AES256_SIV
    }

    public enum PrefValueEncryptionScheme {
        AES256_GCM
    }

    private EncryptedSharedPreferences() {
    }

    /** The plain preferences file fileName; the key alias and the schemes are taken and not used. */
    public static SharedPreferences create(String fileName, String masterKeyAlias, Context context,
            PrefKeyEncryptionScheme prefKeyEncryptionScheme, PrefValueEncryptionScheme prefValueEncryptionScheme)
            throws GeneralSecurityException, IOException {
        // The declared GeneralSecurityException and IOException never come from this body, unlike
        // the library, where key and keyset handling can throw them.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
