package q1;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.gms.common.GoogleApiAvailability;

/** GoogleApiAvailability's error dialog under the names DashboardActivity uses. */
public final class d_2 {
    public static final d_2 c = new d_2();

    private d_2() {
    }

    public Dialog c(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        return GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, requestCode, cancelListener);
    }
}
