package app.claim;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
  public final e5.l callback;
  
  public CancelCallbackListener(kotlin.jvm.functions.Function1 callback) {
    this.callback = callback::invoke;
  }
  
  @Override
  public final void onCancel(DialogInterface dialog) {
    e5.l callback = this.callback;
    Intrinsics.checkNotNullParameter(callback, "$callback");
    callback.m(Boolean.FALSE);
  }
}
