/*
 * Names the encrypted-preferences entry that holds a database key.
 */
package app.database;

/**
 * Where the key of the app's encrypted databases is kept: the name of its entry in the encrypted
 * preferences.
 */
public final class DatabaseConfig {
    public final String keyPreference;

    public DatabaseConfig(String keyPreference) {
        this.keyPreference = keyPreference;
    }
}
