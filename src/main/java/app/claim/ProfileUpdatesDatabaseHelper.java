/*
 * Opens a SQLCipher database at schema version 2 and, when it is first created, makes one table
 * with an autoincrement id, a file text and a save_date integer. The table object, built with the
 * given key, supplies the table name.
 */
package app.claim;

import app.AMVServiceApplication;
import kotlin.jvm.internal.Intrinsics;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class ProfileUpdatesDatabaseHelper extends SQLiteOpenHelper {
	
	public ProfileUpdatesDatabaseHelper(AMVServiceApplication.EnvironmentContextWrapper context, String key) {
		super(context, "amvservice-profileupdates.db", null, 2);
		Intrinsics.checkNotNullParameter(context, "context");
		
		// The table is set in the constructor, so onCreate, which runs only once the database is
		// opened, can read its name.
		this.table = new ProfileUpdatesTable(this, key);
	}
	
	@Override
	public final void onCreate(SQLiteDatabase database) {
		Intrinsics.checkNotNullParameter(database, "database");
		
		database.execSQL("\n\t\t\tCREATE TABLE IF NOT EXISTS " + this.table.name + " (\n\t\t\tid INTEGER PRIMARY KEY AUTOINCREMENT,\n\t\t\tfile TEXT NOT NULL,\n\t\t\tsave_date INTEGER NOT NULL\n\t\t)");
	}
	
	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		Intrinsics.checkNotNullParameter(database, "database");
	}
	
	public final ProfileUpdatesTable table;
}
