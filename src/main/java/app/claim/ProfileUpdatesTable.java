/*
 * DatabaseTable bound to the profile_updates table of a ProfileUpdatesDatabaseHelper.
 */
package app.claim;

public final class ProfileUpdatesTable
        extends DatabaseTable {

    /**
     * Binds DatabaseTable to the "profile_updates" table; key is passed through unchanged.
     */
    public ProfileUpdatesTable(
            ProfileUpdatesDatabaseHelper databaseHelper,
            String key) {
        super("profile_updates", databaseHelper, key);
    }
}
