/*
 * Coroutine body that deletes one contact by id from a SQLCipher database and reports whether the
 * contact row existed. invoke copies owner and id into a fresh instance, attaches the database and
 * runs invokeSuspend at once. The body has no suspension points, so it finishes in one step.
 */
package app.claim;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import net.sqlcipher.database.SQLiteDatabase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.ContactDatabase$delete$2", f = "ContactDatabase.kt", l = {}, m = "invokeSuspend")
public final class ContactDeleteSuspendLambda extends SuspendLambda implements Function3<kotlinx.coroutines.CoroutineScope, SQLiteDatabase, kotlin.coroutines.Continuation<? super Boolean>, Object> {
    public final long id;
    public SQLiteDatabase database;
    public final ContactStore owner;

    public ContactDeleteSuspendLambda(ContactStore contactStore, long id, kotlin.coroutines.Continuation<? super ContactDeleteSuspendLambda> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.owner = contactStore;
        this.id = id;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope coroutineScope, SQLiteDatabase database, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        // A new instance per call keeps the database field from being shared between calls.
        ContactDeleteSuspendLambda lambda = new ContactDeleteSuspendLambda(this.owner, this.id, (kotlin.coroutines.Continuation) continuation);
        lambda.database = database;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SQLiteDatabase database = this.database;
        this.owner.getClass();
        // The mail and number rows keyed by contact_id are removed before the contact itself. The
        // id is bound as a string argument, not put into the SQL.
        database.delete("contact_mails", "contact_id = ?", new String[]{String.valueOf(this.id)});
        this.owner.getClass();
        database.delete("contact_numbers", "contact_id = ?", new String[]{String.valueOf(this.id)});
        // True only when a contacts row was removed. An unknown id still runs both child deletes
        // and returns false.
        return database.delete("contacts", "id = ?", new String[]{String.valueOf(this.id)}) > 0;
    }
}
