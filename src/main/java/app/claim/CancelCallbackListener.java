/*
 * Turns a dialog cancel, such as a back press or a tap outside, into a call of the stored callback
 * with false.
 */
package app.claim;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
  public final Function1 callback;
  
  public CancelCallbackListener(Function1 callback) {
    this.callback = callback;
  }
  
  @Override
  public final void onCancel(DialogInterface dialog) {
    Function1 callback = this.callback;
    Intrinsics.checkNotNullParameter(callback, "$callback");
    // Only false is ever passed from here.
    callback.invoke(Boolean.FALSE);
  }
}
