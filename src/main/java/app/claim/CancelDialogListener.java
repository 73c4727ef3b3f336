package app.claim;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
  public final w4.d_2<Boolean> continuation;
  
  public CancelDialogListener(w4.h_2 continuation) {
    this.continuation = continuation;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    this.continuation.i(Boolean.FALSE);
  }
}
