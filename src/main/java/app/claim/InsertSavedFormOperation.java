/*
 * Inserts one saved-form row as a suspend block that is handed the database, and returns it as a
 * SavedForm that carries the new row id. invoke() copies the inputs into a fresh operation, sets
 * its database and runs invokeSuspend() directly. That method fills ContentValues for save_date,
 * photos, data and form and inserts them into table.name.
 */
package app.claim;

import android.content.ContentValues;

import java.io.File;
import java.util.Date;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import net.sqlcipher.database.SQLiteDatabase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.SavedFormsTable$insert$2", f = "SavedFormsTable.kt", l = { }, m = "invokeSuspend")
public final class InsertSavedFormOperation extends SuspendLambda implements Function3<kotlinx.coroutines.CoroutineScope, SQLiteDatabase, kotlin.coroutines.Continuation<? super SavedForm>, Object> {
	public final Date date;
	public final FormRecordTable table;
	public final List<File> photos;
	public final String data;
	public final String form;
	// Null until invoke() assigns it.
	public SQLiteDatabase database;
	
	
	@Override
	public final Object invokeSuspend(Object object) {
		ResultKt.throwOnFailure(object);
		ContentValues values = new ContentValues(4);
		// Stored as epoch milliseconds from Date.getTime().
		values.put("save_date", date.getTime());
		// Paths are joined with "," and no limit. For example, files a.jpg and b.jpg give
		// "a.jpg,b.jpg", while an empty list gives "", which the next line stores as null.
		String joinedFiles = CollectionsKt.joinToString(photos, ",", "", "", -1, "...", FilePathMapper.INSTANCE);
		values.put("photos", joinedFiles.length() == 0 ? null : joinedFiles);
		// A null data is stored as an empty string, but the returned SavedForm still holds the
		// original null.
		values.put("data", data != null ? data : "");
		values.put("form", form);
		// The row id returned by insert becomes the SavedForm id; the returned object otherwise
		// reuses the inputs rather than rereading the row.
		var id = database.insert(table.name, null, values);
		return new SavedForm(date, id, photos, data, form, table.type);
	}
	
	@Override
	public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, SQLiteDatabase sqLiteDatabase, kotlin.coroutines.Continuation<? super SavedForm> continuation) {
		var coroutine = new InsertSavedFormOperation(date, table, photos, data, form, (kotlin.coroutines.Continuation) continuation);
		// database must be set before invokeSuspend() reads it.
		coroutine.database = sqLiteDatabase;
		return coroutine.invokeSuspend(Unit.INSTANCE);
	}
	
	
	public InsertSavedFormOperation(Date date, FormRecordTable table, List<? extends File> photos, String data, String form, kotlin.coroutines.Continuation<? super InsertSavedFormOperation> continuation) {
		super(3, (kotlin.coroutines.Continuation) continuation);
		this.date = date;
		this.table = table;
		this.photos = (List<File>)photos;
		this.data = data;
		this.form = form;
	}
}
