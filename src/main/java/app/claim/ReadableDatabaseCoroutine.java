/*
 * Function2 adapter that lets a coroutine builder run a database block. invoke forwards the stored
 * controller and block to the Kotlin withReadableDatabase, together with the continuation it is
 * called with.
 */
package app.claim;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Suspending block that runs a database operation on the controller's readable database; see
 * EncryptedDatabase.withReadableDatabase.
 */
public final class ReadableDatabaseCoroutine<T> implements Function2<CoroutineScope, Continuation<? super T>, Object> {
    public final EncryptedDatabase controller;
    public final Function3<CoroutineScope, SQLiteDatabase, Continuation<? super T>, Object> block;

    /**
     * The continuation argument is not stored; each invoke uses the one passed to it.
     */
    public ReadableDatabaseCoroutine(EncryptedDatabase controller, Function3 block, Continuation<?> continuation) {
        this.controller = controller;
        this.block = block;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super T> continuation) {
        // The result of the Kotlin call, a value or a suspension, is returned unchanged.
        return ReadableDatabaseCoroutineKt.withReadableDatabase(controller, block, continuation);
    }
}
