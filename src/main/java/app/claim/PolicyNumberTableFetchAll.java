/*
 * Reads every row of a policy number table into a list of PolicyNumber on the SQLCipher database
 * it is handed. invoke makes a fresh instance bound to the same table and continuation, stores the
 * database in it and runs invokeSuspend at once. That queries the table by name with no selection,
 * grouping or ordering and passes the cursor to PolicyNumbersTable.readPolicyNumbers.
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

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.PolicyNumberTable$fetchAll$2", f = "PolicyNumberTable.kt", l = {}, m = "invokeSuspend")
public final class PolicyNumberTableFetchAll extends SuspendLambda implements Function3<kotlinx.coroutines.CoroutineScope, SQLiteDatabase, kotlin.coroutines.Continuation<? super List<? extends PolicyNumber>>, Object> {

	// Assigned by invoke before invokeSuspend runs, which reads it without a check.
	public SQLiteDatabase database;
	public final PolicyNumbersTable table;


	public PolicyNumberTableFetchAll(PolicyNumbersTable policyNumberTable, kotlin.coroutines.Continuation<? super PolicyNumberTableFetchAll> continuation) {
		super(3, (kotlin.coroutines.Continuation) continuation);
		this.table = policyNumberTable;
	}


	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the incoming result carries a failure; invoke passes Unit, so that path goes
		// straight on.
		ResultKt.throwOnFailure(result);
		SQLiteDatabase database = this.database;
		PolicyNumbersTable policyNumberTable = this.table;
		Cursor cursor = database.query(policyNumberTable.name, null, null, null, null, null, null);
		Intrinsics.checkNotNullExpressionValue(cursor, "database.query(\n\t\t\t\tname\u2026,\n\t\t\t\tnull,\n\t\t\t\tnull\n\t\t\t)");
		return PolicyNumbersTable.readPolicyNumbers(policyNumberTable, cursor);
	}


	@Override
	public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, SQLiteDatabase db, kotlin.coroutines.Continuation<? super List<? extends PolicyNumber>> continuation) {
		PolicyNumberTableFetchAll lambda = new PolicyNumberTableFetchAll(table, (kotlin.coroutines.Continuation) continuation);
		lambda.database = db;
		return lambda.invokeSuspend(Unit.INSTANCE);
	}


}
