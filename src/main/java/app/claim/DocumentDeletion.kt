/*
 * Removes a document through the activity's document manager, then reloads the fragment's
 * documents.
 */
package app.claim

suspend fun deleteDocumentAndReload(fragment: DocumentFragment, documentId: Long) {
    // Delete before reloading so the refreshed list no longer shows this document.
    fragment.getMainActivity().documentManager.deleteDocument(documentId)
    fragment.loadDocuments()
}
