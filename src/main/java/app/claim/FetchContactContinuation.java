/*
 * Suspend block that loads one contact by id. invoke gets the open database, builds a fresh
 * instance carrying the store and id, and runs the body immediately, without suspending. The body
 * queries contacts for that id and lets ContactStore.readContacts turn the cursor into contacts.
 * It returns the first contact, or null if none matched.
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

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.ContactDatabase$fetchOne$2", f = "ContactDatabase.kt", l = {}, m = "invokeSuspend")
public final class FetchContactContinuation extends SuspendLambda implements Function3<kotlinx.coroutines.CoroutineScope, SQLiteDatabase, kotlin.coroutines.Continuation<? super Contact>, Object> {

    public SQLiteDatabase database;
    public final long contactId;
    public final ContactStore contactStore;

    public FetchContactContinuation(ContactStore contactStore, long contactId, kotlin.coroutines.Continuation<? super FetchContactContinuation> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.contactStore = contactStore;
        this.contactId = contactId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SQLiteDatabase database = this.database;
        ContactStore store = this.contactStore;
        // Null columns select every column, and the id is bound as a string argument. Because id
        // is the primary key, at most one row matches.
        Cursor cursor = database.query(
            "contacts", null, "id = ?", new String[]{String.valueOf(this.contactId)}, null, null, null);
        Intrinsics.checkNotNullExpressionValue(cursor, "database.query(\n\t\t\t\t\ttab\u2026\t\t\t\tnull,\n\t\t\t\t\tnull\n\t\t\t\t)");
        // firstOrNull yields null on an empty result, for example an id with no row, rather than
        // throwing.
        return CollectionsKt.firstOrNull(ContactStore.readContacts(store, cursor, database));
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, SQLiteDatabase database, kotlin.coroutines.Continuation<? super Contact> continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        // Each call gets its own instance, so the database field is not shared between calls.
        FetchContactContinuation fetch = new FetchContactContinuation(this.contactStore, this.contactId, completion);
        fetch.database = database;
        return fetch.invokeSuspend(Unit.INSTANCE);
    }
}
