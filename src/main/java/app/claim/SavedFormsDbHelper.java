package app.claim;

import app.AMVServiceApplication;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * One database file at version 2 holds both the draft table and the sent-form table, each built
 * for the given environment.
 */
public final class SavedFormsDbHelper extends SQLiteOpenHelper {
	public final FormDrafts formTable;
	public final SentFormsTable sectionTable;

	public SavedFormsDbHelper(AMVServiceApplication.EnvironmentContextWrapper environmentContextWrapper, String environment) {
		super(environmentContextWrapper, "amvservice-saved-forms.db", null, 2);
		formTable = new FormDrafts(this, environment);
		sectionTable = new SentFormsTable(this, environment);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Both tables are created together on first open.
		formTable.createTable(db);
		sectionTable.createTable(db);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
