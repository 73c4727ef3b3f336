/*
 * Exposes fused-location updates as LiveData of LatLngPoint. When the LiveData gains an active
 * observer it requests high-accuracy updates, and when it loses all of them it removes the
 * callback. The task field stops a second request while one is registered. Each batch that reaches
 * the callback is reduced to its last location and published with setValue().
 */
package app.claim;

import android.location.Location;

import androidx.lifecycle.LiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LocationLiveData extends LiveData<LatLngPoint> {
	public final FusedLocationProviderClient client;
	public Task task;
	public final LocationCallback callback;
	
	
	@Override
	public final void onActive() {
		requestUpdates();
	}
	
	@Override
	public final void onInactive() {
		client.removeLocationUpdates(callback);
		task = null;
	}
	
	public final void requestUpdates() {
		if (task != null) return;
		
		LocationRequest request = LocationRequest.create();
		// Updates come about every 30 s, at most one per second, and only after the device has
		// moved at least 5 metres.
		request.setFastestInterval(1000L);
		request.setInterval(30000L);
		request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		request.setSmallestDisplacement(5.0F);
		Task updates = client.requestLocationUpdates(request, callback, null);
		// The cancel listener is pinned to the main-thread executor; the complete listener is
		// registered without an explicit executor.
		updates.addOnCanceledListener(TaskExecutors.MAIN_THREAD, new CancelListener(this));
		updates.addOnCompleteListener(new CompleteListener(this));
		// onInactive() resets task to null, so the next requestUpdates() requests updates again.
		task = updates;
	}
	
	
	public LocationLiveData(FusedLocationProviderClient client) {
		Intrinsics.checkNotNullParameter(client, "client");
		this.client = client;
		callback = new LocationCallback() {
			@Override
			public final void onLocationResult(LocationResult result) {
				Intrinsics.checkNotNullParameter(result, "result");
				super.onLocationResult(result);
				// The last location of the batch is the most recent one
				List<Location> locations = result.getLocations();
				int size = locations.size();
				// An empty batch yields null here, and that null is passed to Intrinsics.checkNotNullExpressionValue.
				Location location = size == 0 ? null : locations.get(size - 1);
				Intrinsics.checkNotNullExpressionValue(location, "result.lastLocation");
				// Only latitude and longitude are kept; accuracy, time and the other Location data
				// are dropped.
				LocationLiveData.this.setValue(new LatLngPoint(location.getLatitude(), location.getLongitude()));
			}
		};
	}
}
