/*
 * Holds the fixed database configurations.
 */
package app.database;

/** The database settings the app uses. */
public final class DatabaseConfigs {
    /** The key is the "sqlite_password" entry EncryptedPrefsSetup stores. */
    public static final DatabaseConfig DEFAULT = new DatabaseConfig("sqlite_password");

    /**
     * Only the constants are used, so no instances are made.
     */
    private DatabaseConfigs() {
    }
}
