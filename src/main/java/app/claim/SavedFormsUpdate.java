/*
 * Updates one saved form row, chosen by id, as a coroutine body run with an SQLCipher database.
 * invoke binds the database to a fresh copy of the lambda and runs it at once. invokeSuspend
 * writes the save date, the joined photo paths, the data and the form into the table's row, and
 * returns whether any row changed. It has no suspension points, so it completes in a single call.
 */
package app.claim;

import android.content.ContentValues;

import java.io.File;
import java.util.Date;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import net.sqlcipher.database.SQLiteDatabase;

@DebugMetadata(c="app.SavedFormsTable$update$2", f="SavedFormsTable.kt", l={}, m="invokeSuspend")
public final class SavedFormsUpdate
extends SuspendLambda
implements Function3<CoroutineScope, SQLiteDatabase, Continuation<? super Boolean>, Object> {
    public SQLiteDatabase database;
    public final FormRecordTable table;
    public final long id;
    public final Date saveDate;
    public final List<File> photos;
    public final String data;
    public final String form;

    public SavedFormsUpdate(FormRecordTable table, long id, Date saveDate, List<? extends File> photos, String data, String form, Continuation<? super SavedFormsUpdate> continuation) {
        super(3, (Continuation)continuation);
        this.table = table;
        this.id = id;
        this.saveDate = saveDate;
        this.photos = (List<File>)photos;
        this.data = data;
        this.form = form;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in from a resumption is rethrown before any database work starts.
        ResultKt.throwOnFailure(result);
        SQLiteDatabase database = this.database;
        String tableName = this.table.name;
        // Four columns are written, so the capacity matches exactly.
        ContentValues values = new ContentValues(4);
        Date saveDate = this.saveDate;
        List<File> photos = this.photos;
        String data = this.data;
        String form = this.form;
        long time = saveDate.getTime();
        // The date is stored as epoch milliseconds from Date.getTime.
        values.put("save_date", time);
        // Each file is mapped through FilePathMapper and joined with commas, with no prefix,
        // suffix or limit.
        String photoPaths = CollectionsKt.joinToString(photos, ",", "", "", -1, "...", FilePathMapper.INSTANCE);
        // An empty photo list yields an empty string, which is stored as SQL NULL rather than "".
        values.put("photos", photoPaths.length() == 0 ? null : photoPaths);
        // Null data is stored as an empty string, so the data column is never NULL from this
        // update.
        values.put("data", data == null ? "" : data);
        values.put("form", form);
        // The id is bound as a string argument to the "id = ?" clause. An id that matches no row
        // updates nothing and returns false.
        return database.update(tableName, values, "id = ?", new String[]{String.valueOf(this.id)}) > 0;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, SQLiteDatabase database, Continuation<? super Boolean> continuation) {
        // Each call gets a fresh instance with the database bound to it.
        SavedFormsUpdate savedFormsUpdate = new SavedFormsUpdate(this.table, this.id, this.saveDate, this.photos, this.data, this.form, (Continuation)continuation);
        savedFormsUpdate.database = database;
        return savedFormsUpdate.invokeSuspend(Unit.INSTANCE);
    }
}
