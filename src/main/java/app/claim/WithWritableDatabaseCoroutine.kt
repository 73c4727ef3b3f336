package app.claim

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SQLiteDatabase

suspend fun <T> EncryptedDatabase.withWritableDatabase(block: suspend CoroutineScope.(SQLiteDatabase) -> T): T =
        withContext(databaseDispatcher) {
            // Runs one operation at a time, as DatabaseTable's do. use closes the database after the
            // block returns or throws, so the handle must not be kept beyond it.
            val db = helper.getWritableDatabase(key)!!
            db.use { block(it) }
        }
