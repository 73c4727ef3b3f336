/*
 * Updates one row of a policy number table in an SQLCipher database and reports whether any row
 * changed. invoke() builds a fresh instance carrying the table, id, note, policy and number. It
 * stores the database on that instance and runs invokeSuspend() at once. invokeSuspend() writes
 * the note, the policy's key and the number into the row whose id column matches.
 */
package app.claim;

import android.content.ContentValues;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import net.sqlcipher.database.SQLiteDatabase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.PolicyNumberTable$update$2", f = "PolicyNumberTable.kt", l = {}, m = "invokeSuspend")
public final class PolicyNumberUpdateCoroutine extends SuspendLambda implements Function3<kotlinx.coroutines.CoroutineScope, SQLiteDatabase, kotlin.coroutines.Continuation<? super Boolean>, Object> {
	// invokeSuspend() reads this field, so it must be set first, as invoke() does on the new
	// instance.
	public SQLiteDatabase database;
	public final String note;
	public final PolicyNumbersTable table;
	public final String number;
	public final long id;
	public final InsuranceType policy;

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the incoming result carries a failure, before any database work.
		ResultKt.throwOnFailure(result);
		SQLiteDatabase database = this.database;
		String tableName = table.name;
		// The capacity of 3 matches the three columns written. Only these columns change; the
		// row's other columns keep their values.
		ContentValues values = new ContentValues(3);
		values.put("note", note);
		values.put("policy", policy.key);
		values.put("number", number);
		// The id is bound as a string argument to the ? placeholder. The result is true when at
		// least one row was updated, and false when no row has that id.
		return database.update(tableName, values, "id = ?",
				new String[]{String.valueOf(id)}) > 0;
	}

	@Override
	public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, SQLiteDatabase database, kotlin.coroutines.Continuation<? super Boolean> continuation) {
		kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
		PolicyNumberUpdateCoroutine cont = new PolicyNumberUpdateCoroutine(table, id, note, policy, number, completion);
		cont.database = database;
		return cont.invokeSuspend(Unit.INSTANCE);
	}

	public PolicyNumberUpdateCoroutine(PolicyNumbersTable table, long id, String note, InsuranceType policy, String number,
	                                   kotlin.coroutines.Continuation<? super PolicyNumberUpdateCoroutine> continuation) {
		super(3, (kotlin.coroutines.Continuation) continuation);
		this.table = table;
		this.id = id;
		this.note = note;
		this.policy = policy;
		this.number = number;
	}
}
