package app.claim;

public final class ProfileUpdatesStore
        extends DatabaseTable {

    /**
     * Binds DatabaseTable to the "profile_updates" table; str is passed through unchanged.
     */
    public ProfileUpdatesStore(
            ProfileUpdatesDatabaseHelper databaseHelper,
            String str) {
        super("profile_updates", databaseHelper, str);
    }
}
