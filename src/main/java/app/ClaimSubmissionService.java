package app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import app.support.t;

import c5.d_2;

import app.claim.ClaimSubmissionSendContinuation;
import app.claim.ComponentProvider;
import app.claim.CoroutineService;
import app.claim.SavedForm;

import app.util.g_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import logging.FLog;

import m5.m_2;

import n5.e0_2;

import u4.e_2;

import androidx.core.app.NotificationCompat;

import widgetlabs.amv.service.R;

public final class ClaimSubmissionService extends CoroutineService {
    /**
     * Prepares every saved photo in the "api" dir and returns the results in the same order as
     * savedForm.photos. Photos of at most 2 MiB (2097152 bytes) are copied under their own name.
     * Larger ones are decoded at reduced size and written as JPEG at quality 85, with ".jpg" in
     * place of the extension.
     */
    public static final ArrayList<File> prepareAttachments(final ClaimSubmissionService claimSubmissionService, final SavedForm savedForm) throws FileNotFoundException {
        final File storageDir = ((ComponentProvider) claimSubmissionService.lazyContext.a()).getFileManager().getCachedDirectory();
        final File apiDir = ((ComponentProvider) claimSubmissionService.lazyContext.a()).getStore().getDir("api");
        final Iterable list = savedForm.photos;
        final ArrayList<File> arrayList = new ArrayList<File>(e_2.D(list));
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add(d_2.F(storageDir, (File) iterator.next()));
        }
        final ArrayList<File> list2 = new ArrayList<File>(e_2.D(arrayList));
        final Iterator<File> iterator2 = arrayList.iterator();
        while (iterator2.hasNext()) {
            final File file = iterator2.next();
            File file2;
            if (file.length() <= 2097152L) {
                final String name = file.getName();
                s1.a_2.d(name, "originalFile.name");
                file2 = d_2.G(apiDir, name);
                d_2.D(file, file2);
            } else {
                // Large photos are downsampled and re-encoded as JPEG
                String substring = file.getName();
                s1.a_2.d(substring, "originalFile.name");
                final int dotIndex = m_2.B(substring, '.', 0, 6);
                Object value = substring;
                // Without a dot, the whole name is kept and ".jpg" is appended to it.
                if (dotIndex != -1) {
                    final String substring2 = substring.substring(0, dotIndex);
                    s1.a_2.d(substring2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    value = substring2;
                }
                final File file3 = d_2.G(apiDir, s1.a_2.y((String) value, ".jpg"));
                final String absolutePath = file.getAbsolutePath();
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // The sample size grows with file size, for example a 5,000,000-byte file gives
                // ceil(2.38) = 3. The factor applies to each dimension, so the pixel count shrinks
                // by about its square.
                options.inSampleSize = (int) Math.ceil(file.length() / 2.097152E6);
                final Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, options);
                final FileOutputStream fileOutputStream = new FileOutputStream(file3);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                } catch (Throwable t) {
                    // On failure the stream is closed together with the original throwable, which
                    // is then rethrown. The success path closes it below.
                    try {
                        throw t;
                    } finally {
                        g_2.c(fileOutputStream, t);
                    }
                }
                g_2.c(fileOutputStream, null);
                // Frees the pixel memory once the JPEG has been written.
                bitmap.recycle();
                file2 = file3;
            }
            list2.add(file2);
        }
        return list2;
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(final Intent intent, final int n, final int n2) {
        final Intent intent2 = intent;
        s1.a_2.c(intent2);
        // A missing "saved_form" extra yields -1.
        final long longExtra = intent2.getLongExtra("saved_form", -1L);
        // From API 26 the channel must exist before a notification can be posted on it. Importance
        // 2 is IMPORTANCE_LOW.
        if (Build.VERSION.SDK_INT >= 26) {
            this.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("claim submission", "Schadenmeldung", 2));
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "claim submission");
        builder.setContentTitle(this.getString(R.string.msg_sending_data));
        // A foreground notification without a small icon is refused by the system.
        builder.setSmallIcon(android.R.drawable.stat_sys_upload);
        // The service enters the foreground before the send work is launched.
        this.startForeground(1234567890, builder.build());
        FLog.logDebug("ClaimSubmissionService", s1.a_2.y("sending saved form ", longExtra));
        t.k(this, e0_2.b, new ClaimSubmissionSendContinuation(this, longExtra, null), 2);
        // 2 is START_NOT_STICKY: a sticky restart would hand in a null intent, which the check above rejects.
        return 2;
    }
}
