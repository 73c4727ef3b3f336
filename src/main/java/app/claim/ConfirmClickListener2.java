package app.claim;

import android.content.DialogInterface;

public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    public final w4.d_2<Boolean> continuation;

    public ConfirmClickListener2(w4.h_2 continuation) {
        this.continuation = continuation;
    }

    // Closes the dialog and hands true to the waiting continuation.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissal comes first, so the dialog is already closed when true is handed on.
        dialog.dismiss();
        continuation.i(Boolean.TRUE);
    }
}
