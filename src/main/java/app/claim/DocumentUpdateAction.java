/*
 * Suspending block, run with a database handle, that updates one document row's related date and
 * title and reports whether a row changed. The caller's instance holds the table, id and values.
 * invoke copies them into a fresh instance that also keeps the database, then runs invokeSuspend,
 * which writes date_related and title to the row whose id matches.
 */
package app.claim;

import android.content.ContentValues;

import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import net.sqlcipher.database.SQLiteDatabase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.DocumentTable$update$2", f = "DocumentTable.kt", l = {}, m = "invokeSuspend")
public final class DocumentUpdateAction extends SuspendLambda implements Function3<kotlinx.coroutines.CoroutineScope, SQLiteDatabase, kotlin.coroutines.Continuation<? super Boolean>, Object> {

    public final DocumentTable table;

    public final long id;

    public final Date date;

    public final String title;

    // Set by invoke on the per-call copy only; the caller's instance keeps it null.
    public SQLiteDatabase database;

    public DocumentUpdateAction(DocumentTable documentTable, long id, Date date, String title) {
        this(documentTable, id, date, title, null);
    }

    public DocumentUpdateAction(DocumentTable documentTable, long id, Date date, String title, kotlin.coroutines.Continuation<? super DocumentUpdateAction> continuation) {
        // Arity 3 matches the scope, database and continuation arguments of invoke.
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.table = documentTable;
        this.id = id;
        this.date = date;
        this.title = title;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, SQLiteDatabase database, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        // Each invocation gets its own instance, which holds the database of that call.
        DocumentUpdateAction lambda = new DocumentUpdateAction(this.table, this.id, this.date, this.title, (kotlin.coroutines.Continuation) continuation);
        lambda.database = database;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any write.
        ResultKt.throwOnFailure(result);
        SQLiteDatabase database = this.database;
        String tableName = this.table.name;
        // Capacity 2 for the two columns written.
        ContentValues values = new ContentValues(2);
        Long time;
        // A null date is stored as SQL NULL. Otherwise the value is milliseconds since the epoch.
        if (this.date == null) {
            time = null;
        } else {
            time = Long.valueOf(this.date.getTime());
        }
        values.put("date_related", time);
        // A null title is stored as an empty string, never as NULL.
        values.put("title", this.title == null ? "" : this.title);
        // The id is a bound argument. An unknown id updates no rows and returns false.
        return database.update(tableName, values, "id = ?", new String[]{String.valueOf(this.id)}) > 0;
    }
}
