package app.claim;

public final class ProfileUpdatesTable
        extends DatabaseTable {

    /**
     * Binds DatabaseTable to the "profile_updates" table; str is passed through unchanged.
     */
    public ProfileUpdatesTable(
            ProfileUpdatesDatabaseHelper databaseHelper,
            String str) {
        super("profile_updates", databaseHelper, str);
    }
}
