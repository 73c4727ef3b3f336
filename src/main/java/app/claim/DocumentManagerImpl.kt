package app.claim

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.claim.StorageDirectories
import app.AMVServiceApplication
import app.util.AppHelper
import logging.FLog
import java.io.File
import java.io.IOException
import java.util.Date
import kotlin.random.Random

/**
 * This class contains the actual document management logic. It has access to the [table]
 * to persist meta-data about documents and to the [fileSource], which creates new [File]
 * objects.
 *
 * If some documents need to be shared to third-party applications, the [context] is used to start
 * a share intent.
 */
class DocumentManagerImpl(
    context: AMVServiceApplication.EnvironmentContextWrapper,
    databaseTable: DocumentTable,
    fileSource: FileManager,
    private val storageDirs: StorageDirectories
) {
    private val context: Context = context
    private val table: DocumentTable = databaseTable
    private val fileSource: PhotoFileCreator = fileSource

    /**
     * Inserts the meta-data of the [file] and its [title] into the database, together with
     * the current date and the given [relatedDate].
     */
    suspend fun insertDocument(file: File, title: String?, relatedDate: Date?) {
        // The insert time is taken here, separately from the related date, so both timestamps are
        // stored.
        val insertedAt = Date()
        val insertAction = DocumentInsertAction(table, insertedAt, relatedDate, file, title)
        table.withWritableDatabase(insertAction)
    }

    /**
     * Deletes the [Document] with the given ID from the local database and deletes the original
     * image file. Providing an invalid [id] or a [id] which already was deleted, will produce
     * a [IllegalStateException] exception.
     */
    suspend fun deleteDocument(id: Long) {
        // Only the stored file name is used. The path is rebuilt under the current working
        // directory.
        val workingDirectory = this.storageDirs.documentsDirectory
        // The lookup runs before any deletion. An unknown or already deleted id throws before the
        // file or the row is touched.
        val document = table.withReadableDatabase(GetDocumentAction(table, id))
            ?: throw IllegalStateException("document with id $id doesn't exists")
        val imageFile = File(workingDirectory, document.file.name)

        // A failed file delete is only logged. The database row below is still removed, so the
        // image file may remain on disk.
        val wasDeleted = imageFile.delete()
        if (!wasDeleted) {
            FLog.logInfo("PhotoDocumentationServiceImpl", "file $imageFile could not be deleted")
        }

        // The row is deleted last, after the file.
        table.withWritableDatabase(DeleteDocumentContinuation(table, id))
    }

    /**
     * Shares the document with the given [id] via the build-in android sharing mechanisms.
     *
     * The share requires a physical [File] object, therefore, it copies the original image file
     * into a new file created by the [fileSource] and shares that.
     *
     * @return the file which was shared with the external application.
     */
    suspend fun shareDocument(id: Long): File {
        val document = table.withReadableDatabase(GetDocumentAction(table, id))
            ?: throw IllegalStateException("document with id $id doesn't exists")
        // The copy runs outside the try block, so a copy failure propagates to the caller. Only a
        // missing share target is caught.
        val shareFile = fileSource.createDefaultFile()
        File(this.storageDirs.documentsDirectory, document.file.name).copyTo(shareFile, overwrite = true)

        // try to start a sharing action for this file
        try {
            // The "jpg" extension maps to "image/jpeg". Any other extension is used as is, e.g.
            // "png" gives "image/png".
            val imageType = "image/" + if (shareFile.extension == "jpg") "jpeg" else shareFile.extension
            // This authority must match the FileProvider declared for the app, or getUriForFile
            // throws.
            val contentUri = FileProvider.getUriForFile(
                this.context, this.context.packageName + ".fileprovider", shareFile
            )
            this.context.startActivity(
                Intent(Intent.ACTION_SEND)
                    .setType(imageType)
                    .putExtra(Intent.EXTRA_STREAM, contentUri)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )

        } catch (e: ActivityNotFoundException) {
            // The share copy is still returned when no app can receive it.
            FLog.logWarning("PhotoDocumentationServiceImpl", e, "could not share image $shareFile")
        }

        return shareFile
    }

    /**
     * Updates a document with the given [id] to use the new [title] and [relatedDate].
     */
    suspend fun updateDocument(id: Long, title: String?, relatedDate: Date?) {
        table.withWritableDatabase(DocumentUpdateAction(table, id, relatedDate, title))
    }

    /**
     * This method saves the [capturedImageFile] which was captured in the [cameraResult], to a new
     * file in the given working dir.
     *
     * The [cameraResult] is a [Intent] result that is returned from a camera-like intent. It
     * may contain an android content uri (a link with the `content://` scheme) that must be read
     * with a content resolver.
     *
     * If the result doesn't contain such data struct, it is expected that the original camera
     * application stored the image in the provided [capturedImageFile]. The [capturedImageFile]
     * file is copied to the new file.
     *
     * The new file location under which the document was saved is returned. Note that the
     * [capturedImageFile] will still exist, so the user must manually delete this file.
     *
     * @return the new file object.
     */
    fun saveCapturedImage(cameraResult: Intent?, capturedImageFile: File): File {
        // copy the captured image file to the working directory of this service
        val fileName = "amv%d.%s".format(Random.nextLong(), capturedImageFile.extension)
        // The name is "amv", a random Long and the captured file's extension, e.g. "amv42.jpg". A
        // negative Long puts a minus sign in the name.
        val inRepoFile = File(this.storageDirs.documentsDirectory, fileName)
        val possibleDataUri = cameraResult?.data

        // A content uri in the result takes precedence over capturedImageFile.
        if (possibleDataUri != null) {
            try {
                AppHelper.copyToFile(this.context.contentResolver.openInputStream(possibleDataUri), inRepoFile)
            } catch (e: IOException) {
                FLog.logError("PhotoDocumentationServiceImpl", e, "could not stream input to file %s", inRepoFile)
                // IO failures, including copyTo finding the target already present, are rethrown
                // as an unchecked RuntimeException.
                throw RuntimeException(e)
            }
        } else {
            try {
                capturedImageFile.copyTo(inRepoFile)
            } catch (e: IOException) {
                FLog.logError("PhotoDocumentationServiceImpl", e, "could not copy captured file from %s to %s", capturedImageFile, inRepoFile)
                throw RuntimeException(e)
            }
        }

        return inRepoFile
    }

    /**
     * Returns all documents from the database.
     */
    suspend fun getAllDocuments(): MutableList<Document> {
        return table.withReadableDatabase(GetAllDocumentsAction(table))
    }

    /**
     * Returns the document with the given [id]. If the document can not be found, `null` is
     * returned.
     */
    suspend fun getDocument(id: Long): Document? {
        return table.withReadableDatabase(GetDocumentAction(table, id))
    }
}
