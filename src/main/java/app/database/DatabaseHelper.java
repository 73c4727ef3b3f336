/*
 * Opens the photo documentation database by reading the key from the encrypted preferences and
 * passing it, together with the environment, to DocumentationDbHelper.
 */
package app.database;

import android.content.Context;

import app.AMVServiceApplication;
import app.claim.DocumentationDbHelper;
import app.claim.EncryptedPrefsSetup;

/**
 * The photo documentation database under the name DatabaseProvider uses: a DocumentationDbHelper
 * opened with the key from the encrypted preferences, as the environment opens it.
 */
public final class DatabaseHelper {
    public final DocumentationDbHelper helper;

    public DatabaseHelper(Context context) {
        // The context must be the app's EnvironmentContextWrapper. Any other context fails with
        // ClassCastException.
        AMVServiceApplication.EnvironmentContextWrapper environment = (AMVServiceApplication.EnvironmentContextWrapper) context;
        String key = new EncryptedPrefsSetup(environment).encryptedPrefs.getString(DatabaseConfigs.DEFAULT.keyPreference, null);
        // A missing or empty key stops construction, so no helper is ever created without a key.
        if (key == null || key.isEmpty()) {
            throw new IllegalStateException("sqlite key not set");
        }
        this.helper = new DocumentationDbHelper(environment, key);
    }
}
