/*
 * Holds the suspended state of a nearby-places lookup on a LocationManagerImpl. On resumption it
 * stores the result and calls the lookup again with itself.
 */
package app.claim;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.LocationManagerImpl", f = "LocationManagerImpl.kt", l = {78, 80}, m = "findNearbyPlaces")
public final class FindNearbyPlacesContinuation extends ContinuationImpl {
	
	public FindNearbyPlacesContinuation(LocationManagerImpl locationManagerImpl, kotlin.coroutines.Continuation<? super FindNearbyPlacesContinuation> continuation) {
		super((kotlin.coroutines.Continuation) continuation);
		this.manager = locationManagerImpl;
	}
	
	public Object result;
	public final LocationManagerImpl manager;
	public int label;
	public Object stateHolder;
	
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the top bit of label and keeps its lower bits before the lookup is re-entered.
		this.label |= 0x80000000;
		
		return this.manager.findNearbyPlaces(this);
	}
}
