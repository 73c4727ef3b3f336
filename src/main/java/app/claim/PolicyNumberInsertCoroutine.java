/*
 * Inserts one policy-number row into a PolicyNumbersTable on a given SQLCipher database, as a
 * coroutine body that takes the scope and the open database. invoke binds the database to a fresh
 * copy carrying the same note, policy type and number. invokeSuspend then performs the insert and
 * returns the new row id.
 */
package app.claim;

import android.content.ContentValues;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import net.sqlcipher.database.SQLiteDatabase;

@DebugMetadata(c = "app.PolicyNumberTable$insert$2", f = "PolicyNumberTable.kt", l = { }, m = "invokeSuspend")
public final class PolicyNumberInsertCoroutine extends SuspendLambda implements Function3<CoroutineScope, SQLiteDatabase, Continuation<? super Long>, Object> {
    public SQLiteDatabase database;
    public final PolicyNumbersTable table;
    public final String note;
    public final InsuranceType policy;
    public final String number;

    @Override public final Object invoke(final CoroutineScope coroutineScope, final SQLiteDatabase db, final Continuation<? super Long> continuation) {
        // Each call runs on a fresh instance bound to the given database. This instance's database is
        // not reused.
        final PolicyNumberInsertCoroutine policyNumberInsertCoroutine = new PolicyNumberInsertCoroutine(this.table, this.note, this.policy, this.number, (Continuation) continuation);
        policyNumberInsertCoroutine.database = db;
        // The body never suspends, so the insert result is returned directly.
        return policyNumberInsertCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object result) {
        // Rethrows a failure passed in as the resumption result before the database is touched.
        ResultKt.throwOnFailure(result);
        final SQLiteDatabase database = this.database;
        // Sized for the three columns written below.
        final ContentValues values = new ContentValues(3);
        values.put("note", this.note);
        // Stores the InsuranceType's key, not the enum itself, in the policy column.
        values.put("policy", this.policy.key);
        values.put("number", this.number);
        long rowId;
        // The null argument is the null-column hack, which matters only for empty values; insert
        // returns -1 when the row cannot be added.
        rowId = database.insert(this.table.name, (String) null, values);
        return rowId;
    }

    public PolicyNumberInsertCoroutine(final PolicyNumbersTable table, final String note, final InsuranceType policy, final String number, final Continuation<? super PolicyNumberInsertCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.table = table;
        this.note = note;
        this.policy = policy;
        this.number = number;
    }
}
