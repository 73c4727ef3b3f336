/*
 * Coroutine body that deletes the rows of the policy numbers table whose id column equals a given
 * id, and reports whether at least one row was removed. invoke builds a fresh instance with the
 * table and id, stores the database it was handed, and then runs invokeSuspend directly, which
 * returns without suspending.
 */
package app.claim;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import net.sqlcipher.database.SQLiteDatabase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.PolicyNumberTable$deleteById$2", f = "PolicyNumberTable.kt", l = {}, m = "invokeSuspend")
public final class DeleteByIdContinuation extends SuspendLambda implements Function3<kotlinx.coroutines.CoroutineScope, SQLiteDatabase, kotlin.coroutines.Continuation<? super Boolean>, Object> {

	// Set only by invoke, so invokeSuspend on an instance that invoke did not prepare would read
	// null here.
	public SQLiteDatabase database;

	public final PolicyNumbersTable table;

	public final long id;

	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		SQLiteDatabase db = database;
		String tableName = table.name;
		// The id is passed as a bound argument instead of being joined into the clause. delete
		// returns the affected row count, so 0 gives false and 1 or more gives true.
		return db.delete(tableName, "id = ?", new String[]{String.valueOf(id)}) > 0;
	}

	public DeleteByIdContinuation(PolicyNumbersTable numbersTable, long rowId, kotlin.coroutines.Continuation<? super DeleteByIdContinuation> continuation) {
		super(3, (kotlin.coroutines.Continuation) continuation);
		table = numbersTable;
		id = rowId;
	}

	public final Object invoke(kotlinx.coroutines.CoroutineScope scope, SQLiteDatabase database, kotlin.coroutines.Continuation<? super Boolean> continuation) {
		DeleteByIdContinuation lambda = new DeleteByIdContinuation(table, id, (kotlin.coroutines.Continuation) continuation);
		lambda.database = database;
		return lambda.invokeSuspend(Unit.INSTANCE);
	}
}
