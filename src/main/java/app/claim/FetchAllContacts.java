/*
 * The coroutine body that loads every row of the contacts table, sorted by name, and turns the
 * cursor into a list of contacts through ContactStore.readContacts. invoke builds a fresh
 * instance, hands it the database and runs invokeSuspend at once. The body has no suspension
 * points, so the list is returned directly.
 */
package app.claim;

import java.util.List;

import kotlin.ResultKt;
import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
	c = "app.ContactDatabase$fetchAll$2",
	f = "ContactDatabase.kt",
	l = {
		}, m = "invokeSuspend")

public final class FetchAllContacts extends SuspendLambda implements Function3<CoroutineScope,
		SQLiteDatabase, Continuation<? super List<? extends Contact>>, Object> {

    public final ContactStore contactStore;
    // Only invoke sets this field, and it does so before calling invokeSuspend. A null value makes
    // the query throw.
    public SQLiteDatabase database;

    public FetchAllContacts(ContactStore contactStore, Continuation<? super FetchAllContacts> completion) {
        super(3, (Continuation) completion);
        this.contactStore = contactStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed result passed in is rethrown before the query runs.
        ResultKt.throwOnFailure(object);
        SQLiteDatabase db = database;
		ContactStore contactStore = this.contactStore;

        // The null arguments select every column and every row with no grouping, and the results
        // are sorted by the name column.
        Cursor cursor = db.query("contacts", null, null, null, null, null, "name");
        Intrinsics.checkNotNullExpressionValue(cursor, "database.query(\n" +
                "\t\t\t\t\ttab\u2026ll,\n" +
                "\t\t\t\t\tnameColumn\n" +
                "\t\t\t\t)");
        return ContactStore.readContacts(contactStore, cursor, db);
    }

    @Override
    public final Object invoke(CoroutineScope scope, SQLiteDatabase database, Continuation<? super List<? extends Contact>> completion) {
        // Each call gets its own instance, so concurrent calls never share the database field.
        FetchAllContacts fetch = new FetchAllContacts(contactStore, (Continuation) completion);
        fetch.database = database;
        return fetch.invokeSuspend(Unit.INSTANCE);
    }
}
