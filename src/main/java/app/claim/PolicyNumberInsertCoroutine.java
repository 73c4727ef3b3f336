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
    public SQLiteDatabase p$0;
    public final PolicyNumbersTable this$0;
    public final String note;
    public final InsuranceType policy;
    public final String number;

    @Override public final Object invoke(final CoroutineScope coroutineScope, final SQLiteDatabase sqLiteDatabase, final Continuation<? super Long> continuation) {
        // Each call runs on a fresh instance bound to the given database. This instance's p$0 is
        // not reused.
        final PolicyNumberInsertCoroutine policyNumberInsertCoroutine = new PolicyNumberInsertCoroutine(this.this$0, this.note, this.policy, this.number, (Continuation) continuation);
        policyNumberInsertCoroutine.p$0 = sqLiteDatabase;
        return policyNumberInsertCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final SQLiteDatabase p$0 = this.p$0;
        // The capacity of 3 matches the three columns written below.
        final ContentValues values = new ContentValues(3);
        values.put("note", this.note);
        // The policy is stored by its key field.
        values.put("policy", this.policy.key);
        values.put("number", this.number);
        long insert;
        // Following the SQLite convention, insert returns the new row id, or -1 if the row could
        // not be inserted.
        insert = p$0.insert(this.this$0.name, (String) null, values);
        return (Object) insert;
    }

    public PolicyNumberInsertCoroutine(final PolicyNumbersTable this$0, final String note, final InsuranceType policy, final String number, final Continuation<? super PolicyNumberInsertCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = this$0;
        this.note = note;
        this.policy = policy;
        this.number = number;
    }
}
