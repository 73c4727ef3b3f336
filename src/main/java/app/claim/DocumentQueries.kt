package app.claim

import kotlinx.coroutines.CoroutineScope
import net.sqlcipher.database.SQLiteDatabase

/*
 * Read operations on the documents table, run through DocumentTable.withReadableDatabase.
 */

/** The document with this id, or null when there is none. */
@Suppress("FunctionName")
fun GetDocumentAction(table: DocumentTable, id: Long): suspend CoroutineScope.(SQLiteDatabase) -> Document? = { database ->
    val cursor = database.query(table.name, null, "id = ?", arrayOf(id.toString()), null, null, null)
    DocumentTable.readDocuments(table, cursor).firstOrNull() as Document?
}

/** Every document in the table. */
@Suppress("FunctionName")
fun GetAllDocumentsAction(table: DocumentTable): suspend CoroutineScope.(SQLiteDatabase) -> MutableList<Document> = { database ->
    val cursor = database.query(table.name, null, null, null, null, null, null)
    @Suppress("UNCHECKED_CAST")
    (DocumentTable.readDocuments(table, cursor) as List<Document>).toMutableList()
}
