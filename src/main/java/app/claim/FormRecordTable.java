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
 * Base for tables of saved forms. Every SavedForm read from it carries this table's converter.
 */
public abstract class FormRecordTable extends DatabaseTable {

    public final SavedForm.SavedFormType converter;

    public FormRecordTable(SavedForm.SavedFormType converter, String str, SavedFormsDbHelper databaseHelper, String str2) {
        super(str, databaseHelper, str2);
        Intrinsics.checkNotNullParameter(databaseHelper, "databaseHelper");
        this.converter = converter;
    }

    /** readRows under the accessor name FetchSavedFormOperation calls. */
    public static List<SavedForm> $readRows(FormRecordTable form, Cursor query) {
        return readRows(form, query);
    }

    /**
     * The cursor is closed on every path, including when reading throws. A cursor with no rows
     * yields an empty list. Columns are found by name, so query column order doesn't matter.
     */
    public static final List<SavedForm> readRows(FormRecordTable form, Cursor query) {
        List result;
        form.getClass();
        int columnIndex = query.getColumnIndex("save_date");
        int columnIndex2 = query.getColumnIndex("id");
        int columnIndex3 = query.getColumnIndex("photos");
        int columnIndex4 = query.getColumnIndex("data");
        int columnIndex5 = query.getColumnIndex("form");
        try {
            if (query.moveToFirst()) {
                List list = new ArrayList();
                do {
                    String string = query.getString(columnIndex4);
                    // SQL NULL and an empty data string both become null.
                    if (string == null) {
                        string = null;
                    } else if (string.length() == 0) {
                        string = null;
                    }
                    long j = query.getLong(columnIndex);
                    // save_date holds epoch milliseconds.
                    Date date = new Date(j);
                    String string2 = query.getString(columnIndex5);
                    long j2 = query.getLong(columnIndex2);
                    String string3 = query.getString(columnIndex3);
                    List photos = null;
                    // A null or empty photos column yields an empty list. Otherwise each piece
                    // StringsKt.split returns for "," becomes a File.
                    if (string3 != null) {
                        String str2 = string3.length() == 0 ? null : string3;
                        if (str2 != null) {
                            Iterable split = StringsKt.split(str2, new String[]{","}, false, 0);
                            List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
                            Iterator it = split.iterator();
                            while (it.hasNext()) {
                                arrayList.add(new File((String) it.next()));
                            }
                            photos = arrayList;
                        }
                    }
                    List list2 = photos != null ? photos : EmptyList.INSTANCE;
                    // form is NOT NULL in the schema, so a null here throws.
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(formIndex)");
                    list.add(new SavedForm(date, j2, list2, string, string2, form.converter));
                } while (query.moveToNext());
                result = list;
            } else {
                result = EmptyList.INSTANCE;
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(query, th);
            throw th;
        }
        CloseableKt.closeFinally(query, null);
        return result;
    }

    /**
     * Can run on every open. An existing table is kept unchanged, so column changes here don't
     * reach databases that already have it.
     */
    public final void createTable(SQLiteDatabase sQLiteDatabase) {
        Intrinsics.checkNotNullParameter(sQLiteDatabase, "database");
        sQLiteDatabase.execSQL("\n\t\t\tCREATE TABLE IF NOT EXISTS " + this.name + " (\n\t\t\t\tid INTEGER PRIMARY KEY AUTOINCREMENT, \n\t\t\t\tdata TEXT NOT NULL,\n\t\t\t\tform TEXT NOT NULL,\n\t\t\t\tphotos TEXT,\n\t\t\t\tsave_date INTEGER NOT NULL\n\t\t\t)\n\t\t");
    }
}
