/*
 * Opens the SQLCipher database file amvservice.db at schema version 1. On first creation it builds
 * three tables: contacts, plus contact_mails and contact_numbers, which refer back to a contact
 * through contact_id. It keeps the EncryptedDatabase it was given.
 */
package app.claim;

import app.AMVServiceApplication;

import kotlin.jvm.internal.Intrinsics;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class ContactDatabaseHelper extends SQLiteOpenHelper {

    public final EncryptedDatabase contactDatabase;

    public ContactDatabaseHelper(EncryptedDatabase contactDatabase, AMVServiceApplication.EnvironmentContextWrapper context) {
        super(context, "amvservice.db", null, 1);
        this.contactDatabase = contactDatabase;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        ((ContactStore) this.contactDatabase).getClass();
        // The column is spelled adress in the schema, and UpdateContactContinuation writes the
        // same name, so renaming it in only one place would break updates.
        database.execSQL("\n\t\t\tCREATE TABLE IF NOT EXISTS contacts (\n\t\t\t\tid INTEGER PRIMARY KEY AUTOINCREMENT,\n\t\t\t\tadress TEXT,\n\t\t\t\tfunction TEXT NOT NULL,\n\t\t\t\tname TEXT NOT NULL\n\t\t\t)\n\t\t");
        // contact_id has no foreign key constraint, so these rows are linked to contacts only by
        // the value written.
        database.execSQL("\n\t\t\tCREATE TABLE IF NOT EXISTS contact_mails (\n\t\t\t\tid INTEGER PRIMARY KEY AUTOINCREMENT,\n\t\t\t\tcontact_id INTEGER NOT NULL,\n\t\t\t\temail TEXT NOT NULL,\n\t\t\t\temail_type TEXT NOT NULL\n\t\t\t)\n\t\t");
        database.execSQL("\n\t\t\tCREATE TABLE IF NOT EXISTS contact_numbers (\n\t\t\t\tid INTEGER PRIMARY KEY AUTOINCREMENT,\n\t\t\t\tcontact_id INTEGER NOT NULL,\n\t\t\t\tnumber TEXT NOT NULL,\n\t\t\t\tnumber_type TEXT NOT NULL\n\t\t\t)\n\t\t");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(database, "database");
        // The only step is reading contactDatabase, so no tables are altered on a version change.
        this.contactDatabase.getClass();
    }
}
