/*
 * A base fragment that owns a single MapView and passes its own lifecycle callbacks on to it. The
 * view is created in onCreate and again in onCreateView if it has been destroyed. onDestroyView
 * only detaches it from its parent, and onDestroy destroys it and clears the field. Each
 * forwarding callback checks for null, so it does nothing once the map is gone.
 */
package app.claim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.view.ViewDetachUtils;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMapFragment extends ScopedFragment {
	public MapView mapView;

	@Override
	public final void onDestroy() {
		super.onDestroy();
		MapView mapView = this.mapView;
		if (mapView != null) {
			mapView.onDestroy();
		}
		// Clearing the field lets a later onCreateView build a fresh MapView instead of reusing
		// the destroyed one.
		this.mapView = null;
	}

	@Override
	public final void onLowMemory() {
		super.onLowMemory();
		MapView mapView = this.mapView;
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		MapView mapView = this.mapView;
		if (mapView != null) {
			mapView.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MapView mapView = this.mapView;
		if (mapView != null) {
			mapView.onResume();
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		Intrinsics.checkNotNullParameter(outState, "outState");
		super.onSaveInstanceState(outState);
		MapView mapView = this.mapView;
		if (mapView != null) {
			mapView.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The maps library is initialized before the MapView is constructed. The view's onCreate
		// gets null rather than savedInstanceState, so no saved map state is restored.
		MapsInitializer.initialize(getContext());
		(mapView = new MapView(getContext())).onCreate(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// The map is rebuilt here only if onDestroy has already run and left the field null.
		if (mapView == null) {
			(mapView = new MapView(getContext())).onCreate(null);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		MapView mapView = this.mapView;
		if (mapView != null) {
			// The MapView is removed from its parent but kept, so the same instance can be
			// attached again when the view is recreated.
			ViewDetachUtils.detachFromParent(mapView);
		}
	}
}
