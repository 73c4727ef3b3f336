/*
 * Bridges the help fragment's location live data to coroutines. onChanged casts each value to
 * LatLngPoint and launches HelpFragmentLocationContinuation with the default start. The fragment
 * itself serves as the coroutine scope, so the launched tasks run under that scope's context and
 * job.
 */
package app.claim;

import androidx.lifecycle.Observer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Each new position starts a separate location task on the help fragment. Earlier tasks are not
 * cancelled here.
 */
public final class HelpLocationObserver implements Observer {

    public final HelpFragment owner;
    public HelpLocationObserver(HelpFragment helpFragment) {
        this.owner = helpFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        HelpFragment helpFragment = owner;
        // A value of another type throws ClassCastException.
        LatLngPoint latLngPoint = (LatLngPoint) value;
        Intrinsics.checkNotNullParameter(helpFragment, "this$0");
        // Carries the received point, so each launch works with the position from its own
        // emission.
        HelpFragmentLocationContinuation task = new HelpFragmentLocationContinuation(helpFragment, latLngPoint, null);
        BuildersKt.launch(helpFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
    }
}
