/*
 * Defines the table layout for saved forms and turns query results on it back into SavedForm
 * objects. createTable issues the CREATE statement with the columns id, data, form, photos and
 * save_date on a SQLCipher database, and readRows walks a cursor over those columns, building one
 * SavedForm per row tagged with the table's type. readRows closes the cursor itself on success and
 * on failure, so callers hand over the cursor and must not use it afterwards.
 */
package app.claim;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Base for tables of saved forms. Every SavedForm read from it carries this table's type.
 */
public abstract class FormRecordTable extends DatabaseTable {

    /**
     * Copied into every SavedForm that readRows builds from this table.
     */
    public final SavedForm.SavedFormType type;

    public FormRecordTable(SavedForm.SavedFormType type, String name, SavedFormsDbHelper databaseHelper, String key) {
        super(name, databaseHelper, key);
        Intrinsics.checkNotNullParameter(databaseHelper, "databaseHelper");
        this.type = type;
    }

    /**
     * Column indices are looked up once before the loop; a cursor with no rows yields an empty
     * list.
     */
    public static final List<SavedForm> readRows(FormRecordTable table, Cursor cursor) {
        List result;
        table.getClass();
        int saveDateIndex = cursor.getColumnIndex("save_date");
        int idIndex = cursor.getColumnIndex("id");
        int photosIndex = cursor.getColumnIndex("photos");
        int dataIndex = cursor.getColumnIndex("data");
        int formIndex = cursor.getColumnIndex("form");
        try {
            if (cursor.moveToFirst()) {
                List rows = new ArrayList();
                do {
                    String data = cursor.getString(dataIndex);
                    // An empty data string becomes null, so SavedForm sees null for both a missing
                    // and an empty value.
                    if (data == null) {
                        data = null;
                    } else if (data.length() == 0) {
                        data = null;
                    }
                    long saveDate = cursor.getLong(saveDateIndex);
                    // save_date is read as milliseconds since the epoch, the unit Date(long)
                    // expects.
                    Date date = new Date(saveDate);
                    String formJson = cursor.getString(formIndex);
                    long id = cursor.getLong(idIndex);
                    String photoPaths = cursor.getString(photosIndex);
                    List photos = null;
                    // A null or empty photos column yields an empty list. Otherwise each piece
                    // StringsKt.split returns for "," becomes a File.
                    if (photoPaths != null) {
                        String nonEmptyPaths = photoPaths.length() == 0 ? null : photoPaths;
                        if (nonEmptyPaths != null) {
                            Iterable split = StringsKt.split(nonEmptyPaths, new String[]{","}, false, 0);
                            List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
                            Iterator it = split.iterator();
                            while (it.hasNext()) {
                                // Example: "a.jpg,b.jpg" becomes [File("a.jpg"), File("b.jpg")];
                                // pieces are not trimmed, so "a.jpg, b.jpg" yields a second name
                                // that starts with a space.
                                arrayList.add(new File((String) it.next()));
                            }
                            photos = arrayList;
                        }
                    }
                    List photoFiles = photos != null ? photos : EmptyList.INSTANCE;
                    // The form column must be non-null; a null makes this check throw, and the
                    // catch below closes the cursor before the exception propagates.
                    Intrinsics.checkNotNullExpressionValue(formJson, "getString(formIndex)");
                    rows.add(new SavedForm(date, id, photoFiles, data, formJson, table.type));
                } while (cursor.moveToNext());
                result = rows;
            } else {
                result = EmptyList.INSTANCE;
            }
        } catch (Throwable th) {
            // closeFinally closes the cursor and keeps th as the primary exception even if closing
            // also fails.
            CloseableKt.closeFinally(cursor, th);
            throw th;
        }
        CloseableKt.closeFinally(cursor, null);
        return result;
    }

    public final void createTable(SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // IF NOT EXISTS means repeated calls leave an existing table untouched; these column names
        // must match the ones readRows looks up.
        database.execSQL("\n\t\t\tCREATE TABLE IF NOT EXISTS " + this.name + " (\n\t\t\t\tid INTEGER PRIMARY KEY AUTOINCREMENT, \n\t\t\t\tdata TEXT NOT NULL,\n\t\t\t\tform TEXT NOT NULL,\n\t\t\t\tphotos TEXT,\n\t\t\t\tsave_date INTEGER NOT NULL\n\t\t\t)\n\t\t");
    }
}
