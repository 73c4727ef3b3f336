/*
 * Foreground service that sends a saved claim form in the background. onStartCommand reads the
 * form id from the "saved_form" extra and posts a low-importance upload notification. It then
 * launches a ClaimSubmissionSender on the IO dispatcher, with the service as the coroutine scope.
 * prepareAttachments is a static helper that turns a SavedForm's photo paths into upload files in
 * the store's "api" directory. Small photos are copied there unchanged, and larger ones are
 * downsampled and written out as JPEG. Both parts get the file manager and store through the
 * service's lazyEnvironment.
 */
package app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.claim.ClaimSubmissionSender;
import app.claim.ComponentProvider;
import app.claim.CoroutineService;
import app.claim.SavedForm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import logging.FLog;

import widgetlabs.amv.service.R;

public final class ClaimSubmissionService extends CoroutineService {
    /**
     * Returns one attachment per photo, in the form's order. It throws FileNotFoundException when
     * the JPEG output file cannot be opened.
     */
    public static final ArrayList<File> prepareAttachments(final ClaimSubmissionService claimSubmissionService, final SavedForm savedForm) throws FileNotFoundException {
        final File storageDir = ((ComponentProvider) claimSubmissionService.lazyEnvironment.getValue()).getFileManager().getCachedDirectory();
        final File apiDir = ((ComponentProvider) claimSubmissionService.lazyEnvironment.getValue()).getStore().getDir("api");
        final List<File> photos = savedForm.photos;
        final ArrayList<File> photoFiles = new ArrayList<File>(CollectionsKt.collectionSizeOrDefault(photos, 10));
        final Iterator<File> iterator = photos.iterator();
        while (iterator.hasNext()) {
            // Kotlin's resolve joins a relative photo path onto the cached directory; an absolute
            // path is returned as it is.
            photoFiles.add(FilesKt.resolve(storageDir, iterator.next()));
        }
        final ArrayList<File> attachments = new ArrayList<File>(CollectionsKt.collectionSizeOrDefault(photoFiles, 10));
        final Iterator<File> photoIterator = photoFiles.iterator();
        while (photoIterator.hasNext()) {
            final File file = photoIterator.next();
            File attachment;
            // Files of at most 2,097,152 bytes are copied byte for byte under their own name.
            if (file.length() <= 2097152L) {
                final String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "originalFile.name");
                attachment = FilesKt.resolve(apiDir, name);
                // With overwrite set to false, copyTo throws if a file of that name already exists
                // in the api directory.
                FilesKt.copyTo(file, attachment, false, ConstantsKt.DEFAULT_BUFFER_SIZE);
            } else {
                // Large photos are downsampled and re-encoded as JPEG
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "originalFile.name");
                // Strips only the last extension. For example, "img.photo.png" becomes
                // "img.photo.jpg", and a name without a dot, such as "scan", becomes "scan.jpg".
                final int dotIndex = StringsKt.lastIndexOf(name, '.', StringsKt.getLastIndex(name), false);
                String baseName = name;
                if (dotIndex != -1) {
                    final String nameWithoutExtension = name.substring(0, dotIndex);
                    Intrinsics.checkNotNullExpressionValue(nameWithoutExtension, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    baseName = nameWithoutExtension;
                }
                final File jpegFile = FilesKt.resolve(apiDir, Intrinsics.stringPlus(baseName, ".jpg"));
                final String absolutePath = file.getAbsolutePath();
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // The sample size grows with the file size. For example, a 5,000,000-byte file
                // gives 5e6 / 2.097152e6 ≈ 2.38, which is rounded up to 3.
                options.inSampleSize = (int) Math.ceil(file.length() / 2.097152E6);
                final Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, options);
                final FileOutputStream fileOutputStream = new FileOutputStream(jpegFile);
                // This closes the stream whether or not compress throws. If close also fails after
                // an error, that failure is added to the original exception rather than replacing
                // it.
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(fileOutputStream, t);
                    }
                }
                CloseableKt.closeFinally(fileOutputStream, null);
                // Frees the bitmap's pixel memory once the JPEG is written, before the next photo
                // is decoded.
                bitmap.recycle();
                attachment = jpegFile;
            }
            attachments.add(attachment);
        }
        return attachments;
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        Intrinsics.checkNotNull(intent);
        // If the extra is absent, the id is -1, and it is passed on to the sender unchanged.
        final long savedFormId = intent.getLongExtra("saved_form", -1L);
        // From API 26 the channel must exist before a notification can be posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("claim submission", "Schadenmeldung", NotificationManager.IMPORTANCE_LOW));
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "claim submission");
        builder.setContentTitle(this.getString(R.string.msg_sending_data));
        // A foreground notification without a small icon is refused by the system.
        builder.setSmallIcon(android.R.drawable.stat_sys_upload);
        // The service must enter the foreground with this notification before the long upload
        // starts in the background.
        this.startForeground(1234567890, builder.build());
        FLog.logDebug("ClaimSubmissionService", Intrinsics.stringPlus("sending saved form ", savedFormId));
        // CoroutineStart.DEFAULT schedules the sender at once. onStartCommand returns without
        // waiting for it.
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClaimSubmissionSender(this, savedFormId, null));
        // Not sticky: a sticky restart would hand in a null intent, which the check above rejects.
        return START_NOT_STICKY;
    }
}
