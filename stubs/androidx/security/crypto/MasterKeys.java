// Stand-in for androidx.security.crypto's MasterKeys (androidx.security:security-crypto): the artifact is not
// served here, and Robolectric has no AndroidKeyStore. No key is made: getOrCreate only answers the alias.
package androidx.security.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class MasterKeys {
    private static final String MASTER_KEY_ALIAS = "_androidx_security_master_key_";

    /** The same spec as the library's: AES-256 in GCM mode under the library's master-key alias. */
    public static final KeyGenParameterSpec AES256_GCM_SPEC = new KeyGenParameterSpec.Builder(MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    private MasterKeys() {
    }

    /** Answers the spec's key alias; nothing is stored in a key store. */
    public static String getOrCreate(KeyGenParameterSpec keyGenParameterSpec)
            throws GeneralSecurityException, IOException {
        // Any spec is accepted here, whereas the library rejects specs that are not 256-bit GCM
        // encrypt-and-decrypt keys without padding.
        return keyGenParameterSpec.getKeystoreAlias();
    }
}
