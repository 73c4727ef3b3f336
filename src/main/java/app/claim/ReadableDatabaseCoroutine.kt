/*
 * Opens a readable SQLCipher database on the database dispatcher and runs the caller's block with
 * it.
 */
package app.claim

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SQLiteDatabase

suspend fun <T> EncryptedDatabase.withReadableDatabase(
    block: suspend CoroutineScope.(SQLiteDatabase) -> T
): T {
    return withContext(databaseDispatcher) {
        val db = helper.getReadableDatabase(key)!!
        // Closes the database once the block returns or throws.
        db.use {
            block(db)
        }
    }
}
