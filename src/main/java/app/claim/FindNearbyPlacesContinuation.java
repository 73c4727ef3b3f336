package app.claim;

@y4.e_2(c = "app.LocationManagerImpl", f = "LocationManagerImpl.kt", l = {78, 80}, m = "findNearbyPlaces")
public final class FindNearbyPlacesContinuation extends y4.c_2 {
	
	public FindNearbyPlacesContinuation(LocationManagerImpl locationManagerImpl, w4.d_2<? super FindNearbyPlacesContinuation> continuation) {
		super((w4.d_2) continuation);
		this.manager = locationManagerImpl;
	}
	
	public Object result;
	public final LocationManagerImpl manager;
	public int label;
	public Object stateHolder;
	
	@Override
	public final Object g(Object obj) {
		this.result = obj;
		this.label |= 0x80000000;
		
		return this.manager.findNearbyPlaces(this);
	}
}
