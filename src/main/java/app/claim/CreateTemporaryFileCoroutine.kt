/*
 * Deletes the fragment's previous pending photo file, creates a fresh one through the file manager
 * and records it as pending.
 */
package app.claim

import java.io.File

class CreateTemporaryFileCoroutine(private val owner: ClaimPhotosFragment) {

    suspend fun run(): File {
        owner.pendingPhotoFile?.delete()
        val file = owner.mainActivity.getFileManager().createDefaultFile()
        owner.pendingPhotoFile = file
        return file
    }

}
