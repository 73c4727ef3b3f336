/*
 * Loads one saved form by its row id as a suspend block that is handed the database. invoke()
 * copies table and id into a new operation, gives it the SQLiteDatabase and runs invokeSuspend().
 * That method queries table.name for "id = ?" and turns the cursor into SavedForm rows with
 * FormRecordTable.readRows(). The result is the first of those rows, or null when the list is
 * empty.
 */
package app.claim;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import net.sqlcipher.database.SQLiteDatabase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.SavedFormsTable$fetchOne$2", f = "SavedFormsTable.kt", l = { }, m = "invokeSuspend")
public final class FetchSavedFormOperation extends SuspendLambda implements Function3<kotlinx.coroutines.CoroutineScope, SQLiteDatabase, kotlin.coroutines.Continuation<? super SavedForm>, Object> {
	public final FormRecordTable table;
	public final long id;
	// Null until invoke() assigns it on the fresh instance.
	public SQLiteDatabase database;
	
	
	@Override
	public final Object invokeSuspend(Object object) {
		ResultKt.throwOnFailure(object);
		// The id is bound as a selection argument in string form rather than concatenated into the
		// SQL; all columns are selected, with no grouping or ordering.
		var cursor = database.query(table.name,
			null, "id = ?", new String[] { String.valueOf(id) }, null, null, null);
		Intrinsics.checkNotNullExpressionValue(cursor, "database.query(\n\t\t\t\tname\u2026,\n\t\t\t\tnull,\n\t\t\t\tnull\n\t\t\t)");
		// All matching rows are read first, then passed to CollectionsKt.firstOrNull.
		return CollectionsKt.firstOrNull(FormRecordTable.readRows(table, cursor));
	}
	
	@Override
	public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, SQLiteDatabase sqLiteDatabase, kotlin.coroutines.Continuation<? super SavedForm> continuation) {
		// Each call gets its own instance; database must be set before invokeSuspend() reads it.
		var coroutine = new FetchSavedFormOperation(table, id, (kotlin.coroutines.Continuation) continuation);
		coroutine.database = sqLiteDatabase;
		return coroutine.invokeSuspend(Unit.INSTANCE);
	}
	
	
	public FetchSavedFormOperation(FormRecordTable table, long id, kotlin.coroutines.Continuation<? super FetchSavedFormOperation> continuation) {
		super(3, (kotlin.coroutines.Continuation) continuation);
		this.table = table;
		this.id = id;
	}
}
