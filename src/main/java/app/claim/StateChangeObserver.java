package app.claim;

import androidx.lifecycle.Observer;

import app.support.CollectionUtils2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each new position starts a separate location task on the help fragment. Earlier tasks are not
 * cancelled here.
 */
public final class StateChangeObserver implements Observer {

    public final HelpFragment owner;
    public StateChangeObserver(HelpFragment helpFragment) {
        this.owner = helpFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HelpFragment helpFragment = owner;
        LatLngPoint latLngPoint = (LatLngPoint) obj;
        int i = HelpFragment.zero;
        Intrinsics.checkNotNullParameter(helpFragment, "this$0");
        // Carries the received point, so each launch works with the position from its own
        // emission.
        HelpFragmentLocationContinuation gps = new HelpFragmentLocationContinuation(helpFragment, latLngPoint, null);
        CollectionUtils2.launch(helpFragment, null, gps, 3);
    }
}
