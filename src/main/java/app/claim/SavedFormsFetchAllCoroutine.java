/*
 * Reads every row of a saved forms table from an SQLCipher database, newest save_date first, and
 * converts the rows with FormRecordTable.readRows. invoke() builds a fresh instance for the table,
 * stores the database on it, and runs invokeSuspend() directly, returning its result.
 */
package app.claim;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.SavedFormsTable$fetchAll$2", f = "SavedFormsTable.kt", l = {}, m = "invokeSuspend")
public final class SavedFormsFetchAllCoroutine extends SuspendLambda
		implements Function3<kotlinx.coroutines.CoroutineScope, SQLiteDatabase, kotlin.coroutines.Continuation<? super List<? extends SavedForm>>, Object> {
	// Must be set before invokeSuspend() runs; invoke() sets it on the new instance.
	public SQLiteDatabase database;
	public final FormRecordTable table;

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows a failure carried by the incoming result before the table is queried.
		ResultKt.throwOnFailure(result);
		SQLiteDatabase database = this.database;
		FormRecordTable table = this.table;
		String tableName = table.name;
		// The null column, selection, grouping and having arguments select all columns of all
		// rows. Only the descending save_date order is applied.
		Cursor cursor = database.query(tableName, null, null, null, null, null, "save_date DESC");
		Intrinsics.checkNotNullExpressionValue(cursor, "database.query(\n\t\t\t\tname\u2026ateSavedColumn DESC\"\n\t\t\t)");
		// The open cursor is handed to readRows together with the table.
		return FormRecordTable.readRows(table, cursor);
	}

	@Override
	public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, SQLiteDatabase database, kotlin.coroutines.Continuation<? super List<? extends SavedForm>> continuation) {
		kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
		SavedFormsFetchAllCoroutine cont = new SavedFormsFetchAllCoroutine(table, completion);
		cont.database = database;
		return cont.invokeSuspend(Unit.INSTANCE);
	}

	public SavedFormsFetchAllCoroutine(FormRecordTable table, kotlin.coroutines.Continuation<? super SavedFormsFetchAllCoroutine> continuation) {
		super(3, (kotlin.coroutines.Continuation) continuation);
		this.table = table;
	}
}
