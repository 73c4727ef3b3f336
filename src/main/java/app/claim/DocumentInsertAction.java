/*
 * Coroutine body that inserts one document row into the table named by DocumentTable.name and
 * yields the row id that insert returned, boxed as a Long. invoke copies the captured table,
 * dates, file and title into a new instance bound to the given database, then runs invokeSuspend
 * on it directly. There is no suspension point, so the insert completes in one step.
 */
package app.claim;

import android.content.ContentValues;

import java.io.File;
import java.util.Date;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import net.sqlcipher.database.SQLiteDatabase;

@DebugMetadata(c = "app.DocumentTable$insert$2", f = "DocumentTable.kt", l = {}, m = "invokeSuspend")
public final class DocumentInsertAction extends SuspendLambda implements Function3<CoroutineScope, SQLiteDatabase, Continuation<? super Long>, Object> {

    public SQLiteDatabase database;

    public final File file;
    public final Date related;
    public final Date created;
    public final String title;

    public final DocumentTable table;

    public DocumentInsertAction(DocumentTable table, Date created, Date related, File file, String title) {
        this(table, created, related, file, title, null);
    }

    public DocumentInsertAction(DocumentTable table, Date created, Date related, File file, String title, Continuation<? super DocumentInsertAction> continuation) {
        // The arity of 3 matches Function3: scope, database and continuation.
        super(3, (Continuation) continuation);
        this.table = table;
        this.created = created;
        this.related = related;
        this.file = file;
        this.title = title;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(CoroutineScope coroutineScope, SQLiteDatabase database, Continuation<? super Long> continuation) {
        DocumentInsertAction action = new DocumentInsertAction(this.table, this.created, this.related, this.file, this.title, (Continuation) continuation);
        action.database = database;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        // Rethrows before any database work if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        SQLiteDatabase database = this.database;
        String tableName = this.table.name;
        ContentValues contentValues = new ContentValues(4);
        Date created = this.created;
        Date related = this.related;
        File file = this.file;
        String title = this.title;
        // Dates are stored as epoch milliseconds. When related is null, date_related is left out
        // of the values, so the insert does not set that column.
        long createdTime = created.getTime();
        contentValues.put("date_created", new Long(createdTime));
        if (related != null) {
            long relatedTime = related.getTime();
            contentValues.put("date_related", new Long(relatedTime));
        }
        // Only the file's name is stored, not its directory, so readers must resolve it against a
        // known folder.
        contentValues.put("file", file.getName());
        // A null title is stored as an empty string rather than as SQL NULL.
        if (title == null) {
            title = "";
        }
        contentValues.put("title", title);
        long rowId = database.insert(tableName, null, contentValues);
        return new Long(rowId);
    }
}
