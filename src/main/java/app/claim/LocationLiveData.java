package app.claim;

import android.location.Location;

import androidx.lifecycle.LiveData;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.List;

/**
 * Publishes the newest location of each batch; task guards against requesting updates twice.
 */
public final class LocationLiveData extends LiveData<LatLng> {
	public final f2.a_2 client;
	public l2.c0_2 task;
	public final f2.b_2 callback;
	
	
	@Override
	public final void g() {
		requestUpdates();
	}
	
	@Override
	public final void h() {
		client.c(callback);
		task = null;
	}
	
	public final void requestUpdates() {
		if (task != null) return;
		
		LocationRequest request = new LocationRequest();
		LocationRequest.c(1000L);
		request.k = true;
		request.j = 1000L;
		LocationRequest.c(30000L);
		request.i = 30000L;
		if (!request.k) {
			request.j = (long) (30000L / 6.0);
		}
		request.h = 100;
		request.n = 5.0F;
		l2.c0_2 updates = client.d(request, callback, null);
		updates.a(l2.m_2.a, new CancelListener(this));
		updates.c(new CompleteListener(this));
		// h() resets task to null, so the next g() requests updates again.
		task = updates;
	}
	
	
	public LocationLiveData(f2.a_2 client) {
		s1.a_2.e(client, "client");
		this.client = client;
		callback = new f2.b_2() {
			@Override
			public final void onLocationResult(LocationResult result) {
				s1.a_2.e(result, "result");
				super.onLocationResult(result);
				// The last location of the batch is the most recent one
				List<Location> locations = result.h;
				int size = locations.size();
				// An empty batch yields null here, and that null is passed to s1.a_2.d.
				Location location = size == 0 ? null : locations.get(size - 1);
				s1.a_2.d(location, "result.lastLocation");
				LocationLiveData.this.j(s1.a_2.A(location));
			}
		};
	}
}
