/*
 * Looks up the policy number row whose id column equals the given id, on the SQLCipher database it
 * is handed. invoke makes a fresh instance with the same table and id, stores the database and
 * runs invokeSuspend at once. The rows are read by PolicyNumbersTable.readPolicyNumbers and
 * reduced to the first entry, giving null when no row matches.
 */
package app.claim;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.PolicyNumberTable$fetchOne$2", f = "PolicyNumberTable.kt", l = {}, m = "invokeSuspend")
public final class PolicyNumberTableFetchOne extends SuspendLambda implements Function3<kotlinx.coroutines.CoroutineScope, SQLiteDatabase, kotlin.coroutines.Continuation<? super PolicyNumber>, Object> {

	public SQLiteDatabase database;
	public final PolicyNumbersTable table;
	public final long id;


	public PolicyNumberTableFetchOne(PolicyNumbersTable policyNumberTable, long id, kotlin.coroutines.Continuation<? super PolicyNumberTableFetchOne> continuation) {
		super(3, (kotlin.coroutines.Continuation) continuation);
		this.table = policyNumberTable;
		this.id = id;
	}


	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		SQLiteDatabase database = this.database;
		PolicyNumbersTable policyNumberTable = this.table;
		// The id is bound through the ? placeholder as a string, not spliced into the clause; id
		// 42 becomes the argument "42".
		Cursor cursor = database.query(policyNumberTable.name, null, "id = ?", new String[] { String.valueOf(this.id) }, null, null, null);
		// checkNotNullExpressionValue throws if query returns null; the long string is only the
		// message.
		Intrinsics.checkNotNullExpressionValue(cursor, "database.query(\n\t\t\t\tname\u2026,\n\t\t\t\tnull,\n\t\t\t\tnull\n\t\t\t)");
		// The cursor rows are read into a list first, and CollectionsKt.firstOrNull then derives the single result
		// from that list.
		return CollectionsKt.firstOrNull(PolicyNumbersTable.readPolicyNumbers(policyNumberTable, cursor));
	}


	@Override
	public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, SQLiteDatabase db, kotlin.coroutines.Continuation<? super PolicyNumber> continuation) {
		PolicyNumberTableFetchOne lambda = new PolicyNumberTableFetchOne(table, id, (kotlin.coroutines.Continuation) continuation);
		lambda.database = db;
		return lambda.invokeSuspend(Unit.INSTANCE);
	}


}
