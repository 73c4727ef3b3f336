/*
 * Deletes one saved form by id from a FormRecordTable, as a coroutine body that takes the scope
 * and the open database. invoke binds the database to a fresh instance with the same table and id,
 * then runs the delete at once.
 */
package app.claim;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import net.sqlcipher.database.SQLiteDatabase;

@DebugMetadata(c = "app.SavedFormsTable$deleteById$2", f = "SavedFormsTable.kt", l = { }, m = "invokeSuspend")
public final class SavedFormDeleteCoroutine extends SuspendLambda implements Function3<CoroutineScope, SQLiteDatabase, Continuation<? super Boolean>, Object> {
    public final FormRecordTable table;
    public SQLiteDatabase database;
    public final long id;

    @Override public final Object invoke(final CoroutineScope coroutineScope, final SQLiteDatabase db, final Continuation<? super Boolean> continuation) {
        final SavedFormDeleteCoroutine savedFormDeleteCoroutine;
        (savedFormDeleteCoroutine = new SavedFormDeleteCoroutine(this.table, this.id, (Continuation) continuation)).database = db;
        return savedFormDeleteCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // The id is bound as a string argument to the placeholder. The result is true when at
        // least one row was removed, so an id with no matching row gives 0 and therefore false.
        return this.database.delete(this.table.name, "id = ?", new String[]{ String.valueOf(this.id) }) > 0;
    }

    public SavedFormDeleteCoroutine(final FormRecordTable table, final long id, final Continuation<? super SavedFormDeleteCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.table = table;
        this.id = id;
    }
}
