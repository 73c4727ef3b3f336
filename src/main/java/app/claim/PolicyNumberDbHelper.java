/*
 * Opens a SQLCipher database file at schema version 1 and creates the policy numbers table when
 * the file is first created. The key string goes to PolicyNumbersTable together with this helper.
 */
package app.claim;

import app.AMVServiceApplication;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class PolicyNumberDbHelper extends SQLiteOpenHelper {
	public final PolicyNumbersTable table;

	public PolicyNumberDbHelper(AMVServiceApplication.EnvironmentContextWrapper context, String key) {
		super(context, "amvservice-policynumbers.db", null, 1);
		// Built in the constructor so that onCreate can read the table's name.
		this.table = new PolicyNumbersTable(this, key);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		PolicyNumbersTable table = this.table;
		// The table name comes from PolicyNumbersTable. IF NOT EXISTS keeps
		// a repeated create harmless.
		db.execSQL("\n\t\t\tCREATE TABLE IF NOT EXISTS " + table.name
				+ " (\n\t\t\t\tid INTEGER PRIMARY KEY AUTOINCREMENT,\n\t\t\t\tpolicy TEXT NOT NULL,\n\t\t\t\tnote TEXT,\n\t\t\t\tnumber TEXT NOT NULL\n\t\t\t)\n\t\t");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
