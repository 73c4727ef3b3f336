/*
 * Sends files to other apps through the system share chooser.
 */
package app.share;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Offers files to other apps through the system's share chooser.
 */
public final class IntentHelper {

    /**
     * File URIs are handed on through the app's file provider. With images true the files are
     * offered as images, otherwise as any type; text, when given, goes along as the message.
     */
    public static void shareFiles(List<Uri> uris, String text, boolean images, FragmentActivity activity) {
        ArrayList<Uri> shared = new ArrayList<>(uris.size());
        for (Uri uri : uris) {
            // Only file URIs are rewritten, into content URIs from the FileProvider with the
            // authority package name plus ".fileprovider". URIs with other schemes are passed on
            // unchanged.
            if ("file".equals(uri.getScheme())) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(uri.getPath()));
            }
            shared.add(uri);
        }
        Intent intent;
        // Exactly one file uses ACTION_SEND with a single stream. Any other count, including zero,
        // uses ACTION_SEND_MULTIPLE with the whole list.
        if (shared.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, shared.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared);
        }
        intent.setType(images ? "image/*" : "*/*");
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // This grant lets the chosen app read the content URIs, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With a null title the chooser shows the system's default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
