/*
 * Helpers for claim photos: suspend wrappers for the camera flows and a file move.
 */
package app.claim

import java.io.File

/** A new file for the next camera picture of this claim; see [CreateTemporaryFileCoroutine]. */
suspend fun ClaimPhotosFragment.createTemporaryFile(): File = CreateTemporaryFileCoroutine(this).run()

/** Moves this file to [target], copying it where a rename is not possible. */
infix fun File.moveFile(target: File) {
    // renameTo can fail, for example across file systems; the copy then replaces target but leaves
    // this file in place.
    if (!renameTo(target)) {
        copyTo(target, overwrite = true)
    }
}

/** Takes a new photo documentation picture with the camera; see [DocumentsCameraPick]. */
suspend fun DocumentsFragment.requestCamera() = DocumentsCameraPick(this)()
