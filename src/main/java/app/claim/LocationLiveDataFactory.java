/*
 * Creates a new LocationLiveData each time it is invoked, using the location client from the
 * stored LocationManagerImpl.
 */
package app.claim;

import kotlin.jvm.functions.Function0;

public final class LocationLiveDataFactory extends kotlin.jvm.internal.Lambda implements Function0 {
	@Override
	public final Object invoke() {
		LocationManagerImpl manager = dependencies;
		return new LocationLiveData(manager.locationClient());
	}

	public LocationLiveDataFactory(LocationManagerImpl dependencies) {
		super(0);
		this.dependencies = dependencies;
	}

	public final LocationManagerImpl dependencies;
}
