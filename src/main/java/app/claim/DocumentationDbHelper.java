/*
 * Opens the "amvservice-documentation.db" SQLCipher database at schema version 2 and creates a
 * single documents table in it. The table's name comes from the DocumentTable built around this
 * helper and the given key. onUpgrade() makes no schema change, so a database created at an older
 * version keeps the columns it already has.
 */
package app.claim;

import app.AMVServiceApplication;

import kotlin.jvm.internal.Intrinsics;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class DocumentationDbHelper extends SQLiteOpenHelper {
	public final DocumentTable table;
	
	
	public DocumentationDbHelper(AMVServiceApplication.EnvironmentContextWrapper context, String key) {
		super(context, "amvservice-documentation.db", null, 2);
		Intrinsics.checkNotNullParameter(context, "context");
		table = new DocumentTable(this, key);
	}
	
	@Override
	public final void onCreate(SQLiteDatabase database) {
		Intrinsics.checkNotNullParameter(database, "database");
		DatabaseTable documents = table;
		// IF NOT EXISTS lets this statement run against a file that already holds the table
		// without failing.
		database.execSQL("\n\t\t\tCREATE TABLE IF NOT EXISTS " + documents.name
			+ " (\n\t\t\t\tid INTEGER PRIMARY KEY AUTOINCREMENT,\n\t\t\t\tdate_created DATE NOT NULL,\n\t\t\t\tdate_related DATE,\n\t\t\t\tfile TEXT NOT NULL,\n\t\t\t\ttitle TEXT NOT NULL\n\t\t\t)\n\t\t");
	}
	
	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		Intrinsics.checkNotNullParameter(database, "database");
	}
}
