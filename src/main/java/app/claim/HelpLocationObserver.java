package app.claim;

import androidx.lifecycle.Observer;

import app.support.KotlinHelpers;
import kotlin.jvm.internal.Intrinsics;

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
        LatLngPoint latLngPoint = (LatLngPoint) value;
        Intrinsics.checkNotNullParameter(helpFragment, "this$0");
        // Carries the received point, so each launch works with the position from its own
        // emission.
        HelpFragmentLocationContinuation task = new HelpFragmentLocationContinuation(helpFragment, latLngPoint, null);
        KotlinHelpers.launch(helpFragment, null, task, 3);
    }
}
