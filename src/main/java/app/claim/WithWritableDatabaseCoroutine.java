/*
 * Wraps a database operation as a suspending function object that calls withWritableDatabase with
 * the controller and the block. The block gets the scope, the writable SQLiteDatabase and a
 * continuation.
 */
package app.claim;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Suspending block that runs a database operation on the controller's writable database; see
 * EncryptedDatabase.withWritableDatabase.
 */
public final class WithWritableDatabaseCoroutine<T> implements Function2<CoroutineScope, Continuation<? super T>, Object> {
    public final EncryptedDatabase controller;
    public final Function3<CoroutineScope, SQLiteDatabase, Continuation<? super T>, Object> block;

    /**
     * The continuation passed here is not stored. Only the one passed to invoke is used.
     */
    public WithWritableDatabaseCoroutine(EncryptedDatabase controller, Function3 block, Continuation<?> continuation) {
        this.controller = controller;
        this.block = block;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super T> continuation) {
        // The scope argument is ignored. The result is whatever withWritableDatabase returns,
        // which may be the coroutine suspension marker.
        return WithWritableDatabaseCoroutineKt.withWritableDatabase(controller, block, continuation);
    }
}
