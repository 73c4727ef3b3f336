/*
 * Suspending factory for new attachment files, either with a given prefix and extension or with
 * default naming.
 */
package app.claim

import java.io.File

/**
 * Creates new, empty files for photos and other attachments.
 */
interface PhotoFileCreator {

    suspend fun createFile(prefix: String, extension: String): File

    suspend fun createDefaultFile(): File
}
