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

    // Coroutine body that inserts one document row. Each invoke binds its own database handle.
    public DocumentInsertAction(DocumentTable table, Date created, Date related, File file, String title) {
        this(table, created, related, file, title, null);
    }

    public DocumentInsertAction(DocumentTable table, Date created, Date related, File file, String title, Continuation<? super DocumentInsertAction> continuation) {
        super(3, (Continuation) continuation);
        this.table = table;
        this.created = created;
        this.related = related;
        this.file = file;
        this.title = title;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(CoroutineScope coroutineScope, SQLiteDatabase sQLiteDatabase, Continuation<? super Long> continuation) {
        // A fresh instance per call keeps concurrent inserts from sharing the database field.
        DocumentInsertAction action = new DocumentInsertAction(this.table, this.created, this.related, this.file, this.title, (Continuation) continuation);
        action.database = sQLiteDatabase;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SQLiteDatabase sQLiteDatabase = this.database;
        String str = this.table.name;
        // The capacity of 4 matches the most columns ever put.
        ContentValues contentValues = new ContentValues(4);
        Date date = this.created;
        Date date2 = this.related;
        File file = this.file;
        String str2 = this.title;
        // Dates are stored as epoch milliseconds.
        long time = date.getTime();
        contentValues.put("date_created", new Long(time));
        // With no related date, the column is left out, so the row gets the column default.
        if (date2 != null) {
            long time2 = date2.getTime();
            contentValues.put("date_related", new Long(time2));
        }
        // Only the file name is stored, not its directory. Readers must resolve it against the
        // document directory.
        contentValues.put("file", file.getName());
        if (str2 == null) {
            // A null title is stored as an empty string, so the title column never receives null
            // from here.
            str2 = "";
        }
        contentValues.put("title", str2);
        // Returns the new row id, or -1 if the insert fails.
        long insert = sQLiteDatabase.insert(str, null, contentValues);
        return new Long(insert);
    }
}
