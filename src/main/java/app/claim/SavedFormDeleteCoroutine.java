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
    public final FormRecordTable this$0;
    public SQLiteDatabase p$0;
    public final long id;

    @Override public final Object invoke(final CoroutineScope coroutineScope, final SQLiteDatabase sqLiteDatabase, final Continuation<? super Boolean> continuation) {
        final SavedFormDeleteCoroutine savedFormDeleteCoroutine;
        (savedFormDeleteCoroutine = new SavedFormDeleteCoroutine(this.this$0, this.id, (Continuation) continuation)).p$0 = sqLiteDatabase;
        return savedFormDeleteCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        // The id is passed as a bound argument. The result is true only when at least one row
        // matched, so an unknown id gives false.
        return this.p$0.delete(this.this$0.name, "id = ?", new String[]{ String.valueOf(this.id) }) > 0;
    }

    public SavedFormDeleteCoroutine(final FormRecordTable this$0, final long id, final Continuation<? super SavedFormDeleteCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = this$0;
        this.id = id;
    }
}
