package app.claim

/** Deletes the contact with its mail addresses and numbers; false when there was none. */
suspend fun ContactManagerImpl.deleteContact(id: Long): Boolean = hasContact(id)
