package app.claim;

import androidx.lifecycle.Observer;

public final class FlowObserver implements Observer {

	public final e5.l function;

	public FlowObserver(e5.l channelofferfunction) {
		function = (e5.l) channelofferfunction;
	}

	/**
	 * Forwards each LiveData value, including null, unchanged to the channel-offer function.
	 */
	public final void onChanged(Object obj) {
		function.m(obj);
	}

}
