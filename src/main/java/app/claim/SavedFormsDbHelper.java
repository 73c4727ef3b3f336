package app.claim;

import app.AMVServiceApplication;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * One database file at version 2 holds both the draft table and the sent-form table, each opened
 * with the given key.
 */
public final class SavedFormsDbHelper extends SQLiteOpenHelper {
	public final FormDrafts formTable;
	public final SentFormsTable sentFormsTable;

	public SavedFormsDbHelper(AMVServiceApplication.EnvironmentContextWrapper context, String key) {
		super(context, "amvservice-saved-forms.db", null, 2);
		formTable = new FormDrafts(this, key);
		sentFormsTable = new SentFormsTable(this, key);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Both tables are created together on first open.
		formTable.createTable(db);
		sentFormsTable.createTable(db);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
