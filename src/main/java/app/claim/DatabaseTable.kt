package app.claim

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper

/**
 * Base class for database tables. Holds the table name and provides `withReadableDatabase`
 * and `withWritableDatabase` for local database access.
 */
public abstract class DatabaseTable(
    @JvmField public val name: String,
    private val databaseHelper: SQLiteOpenHelper,
    private val key: String
) {
    // The database is opened with the key and closed once the block completes.
    public suspend fun <Result> withReadableDatabase(
        block: suspend CoroutineScope.(SQLiteDatabase) -> Result
    ): Result = withContext(databaseDispatcher) {
        // The database is closed even when block throws, so block must not return a cursor or
        // anything else that still reads from it.
        databaseHelper.getReadableDatabase(key).use { database ->
            block(database)
        }
    }

    /**
     * Runs on Dispatchers.IO, so callers may call it from the main thread.
     */
    public suspend fun <Result> withWritableDatabase(
        block: suspend CoroutineScope.(SQLiteDatabase) -> Result
    ): Result = withContext(databaseDispatcher) {
        databaseHelper.getWritableDatabase(key).use { database ->
            block(database)
        }
    }

    /**
     * Runs a database operation written as a Java block (a suspend lambda object taking the scope,
     * the database and the continuation) on a readable database.
     */
    @JvmName("withReadableDatabaseBlock")
    public suspend fun <Result> withReadableDatabase(
        block: Function3<CoroutineScope, SQLiteDatabase, Continuation<Result>, Any?>
    ): Result = withReadableDatabase { database -> runBlock(block, this, database) }

    /**
     * Runs a database operation written as a Java block on a writable database.
     */
    @JvmName("withWritableDatabaseBlock")
    public suspend fun <Result> withWritableDatabase(
        block: Function3<CoroutineScope, SQLiteDatabase, Continuation<Result>, Any?>
    ): Result = withWritableDatabase { database -> runBlock(block, this, database) }

    private suspend fun <Result> runBlock(
        block: Function3<CoroutineScope, SQLiteDatabase, Continuation<Result>, Any?>,
        scope: CoroutineScope,
        database: SQLiteDatabase
    ): Result = suspendCoroutineUninterceptedOrReturn { continuation ->
        block.invoke(scope, database, continuation)
    }

}

/**
 * One database operation at a time: each one closes the helper's shared database when it is done,
 * which would fail an operation running beside it.
 */
internal val databaseDispatcher = Dispatchers.IO.limitedParallelism(1)
