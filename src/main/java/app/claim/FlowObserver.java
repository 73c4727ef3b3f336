/*
 * Adapts a function to a lifecycle Observer, forwarding every changed value to it unchanged.
 */
package app.claim;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class FlowObserver implements Observer {

	public final Function1 function;

	public FlowObserver(Function1 function) {
		this.function = function;
	}

	public final void onChanged(Object obj) {
		function.invoke(obj);
	}

}
