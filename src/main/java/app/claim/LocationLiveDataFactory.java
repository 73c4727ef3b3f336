package app.claim;

public final class LocationLiveDataFactory extends f5.h_2 implements e5.a_2 {
	@Override
	public final Object d() {
		LocationManagerImpl object = dependencies;
		// Each call builds a new LocationLiveData around the client from fusedLocationClient.
		return new LocationLiveData((f2.a_2)object.fusedLocationClient.a());
	}

	public LocationLiveDataFactory(LocationManagerImpl dependencies) {
		super(0);
		this.dependencies = dependencies;
	}

	public final LocationManagerImpl dependencies;
}
