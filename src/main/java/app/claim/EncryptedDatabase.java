/*
 * Base for databases that pair a key string with a ContactDatabaseHelper built from this object
 * and the given context. Both are final fields fixed in the constructor, and the helper can read
 * key from the object it receives.
 */
package app.claim;

import app.AMVServiceApplication;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of a SQLCipher database: key is the passphrase its helper opens the database with.
 */
public abstract class EncryptedDatabase {

    public final String key;

    public final ContactDatabaseHelper helper;

    public EncryptedDatabase(AMVServiceApplication.EnvironmentContextWrapper context, String key) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Assigned before the helper is built because the helper receives this partially
        // constructed object.
        this.key = key;

        this.helper = new ContactDatabaseHelper(this, context);
    }

}
