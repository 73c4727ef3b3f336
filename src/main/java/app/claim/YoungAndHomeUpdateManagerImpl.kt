/*
 * Copies a stored update's PDF into a newly created file off the main thread, then asks another
 * app to view it through a FileProvider content URI with read permission granted. If no viewer
 * exists, it logs a warning and shows a toast. The copy is returned either way. Updates are loaded
 * by running a fetch continuation against a readable database handle.
 */
package app.claim

import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import app.AMVServiceApplication
import logging.FLog
import app.support.KotlinHelpers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import widgetlabs.amv.service.R

class YoungAndHomeUpdateManagerImpl(
        private val context: AMVServiceApplication.EnvironmentContextWrapper,
        private val databaseTable: DatabaseTable,
        private val fileCreator: PhotoFileCreator,
        private val storageDirs: StorageDirectories,
        extra: okhttp3.OkHttpClient
) {
    suspend fun shareProfileUpdate(update: YoungAndHomeUpdate): File {
        // File creation and copying run on the IO dispatcher; the intent is started after the copy
        // finishes.
        val pdfFile = withContext(Dispatchers.IO) {
            val pdfFile = fileCreator.createFile("PDF", "pdf")
            // Copies the stored update into the freshly created PDF file.
            KotlinHelpers.copyFile(File(storageDirs.getDir("youngandhome"), update.file.name), pdfFile)
            pdfFile
        }

        try {
            val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", pdfFile), "application/pdf")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The same content URI is also put in EXTRA_STREAM for receivers that read the stream
            // extra.
            context.startActivity(intent.putExtra(Intent.EXTRA_STREAM, intent.data))
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler is caught; any other failure propagates to the caller.
            FLog.logWarning("ProfileUpdatesServiceImpl", e, "could not share pdf ${pdfFile}")
            Toast.makeText(context, R.string.error_no_pdf_app, Toast.LENGTH_LONG).show()
        }
        return pdfFile
    }

    suspend fun getAllUpdates() = databaseTable.withReadableDatabase(FetchAllUpdatesContinuation(databaseTable, null))

}
