/*
 * Reacts to the cancellation of a Play Services task by clearing the owning LocationLiveData's
 * task reference, so the owner no longer holds the cancelled task.
 */
package app.claim;

import com.google.android.gms.tasks.OnCanceledListener;

import kotlin.jvm.internal.Intrinsics;

public final class CancelListener implements OnCanceledListener {
    public final LocationLiveData owner;

    public CancelListener(final LocationLiveData owner) {
        this.owner = owner;
    }

    @Override public final void onCanceled() {
        final LocationLiveData owner;
        Intrinsics.checkNotNullParameter(owner = this.owner, "this$0");
        owner.task = null;
    }
}
