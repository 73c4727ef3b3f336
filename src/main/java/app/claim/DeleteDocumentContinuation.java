/*
 * Suspend block that deletes one row by id from the table named by a DocumentTable and reports
 * whether anything was removed. invoke receives the open database, copies the table and id into a
 * fresh instance, stores the database there and runs the body at once. The body never suspends, so
 * the Boolean comes back directly.
 */
package app.claim;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import net.sqlcipher.database.SQLiteDatabase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.DocumentTable$deleteById$2", f = "DocumentTable.kt", l = {}, m = "invokeSuspend")
public final class DeleteDocumentContinuation extends SuspendLambda implements Function3<kotlinx.coroutines.CoroutineScope, SQLiteDatabase, kotlin.coroutines.Continuation<? super Boolean>, Object> {

    public SQLiteDatabase database;
    public final DocumentTable documentTable;
    public final long documentId;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // delete returns the number of rows removed, and because the row is matched by id that
        // number is 0 or 1, so true means the document existed. The id is passed as a bound
        // argument, not built into the SQL text.
        return ((long) this.database.delete(this.documentTable.name, "id = ?", new String[]
        {
            String.valueOf(this.documentId)
        })) > 0;
    }

    public DeleteDocumentContinuation(DocumentTable documentTable, long documentId) {
        // Builds an instance with no completion; invoke later copies its table and id into
        // per-call instances.
        this(documentTable, documentId, null);
    }

    public DeleteDocumentContinuation(DocumentTable documentTable, long documentId, kotlin.coroutines.Continuation<? super DeleteDocumentContinuation> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.documentTable = documentTable;
        this.documentId = documentId;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, SQLiteDatabase database, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        // Each call gets its own instance, so concurrent calls do not share the database field.
        DeleteDocumentContinuation delete = new DeleteDocumentContinuation(this.documentTable, this.documentId, completion);
        delete.database = database;
        return delete.invokeSuspend(Unit.INSTANCE);
    }
}
