package app.claim;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.view.ViewDetachUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the fragment lifecycle to the view held in mapView. Each callback does nothing when
 * mapView is null.
 */
public abstract class BaseMapFragment extends ScopedFragment {
	public g2.b_2 mapView;

	@Override
	public final void onDestroy() {
		super.onDestroy();
		g2.b_2 mapView = this.mapView;
		if (mapView != null) {
			y1.a_2 lifecycleHelper = mapView.h;
			y1.c_2 delegate = lifecycleHelper.a;
			// Forward to the map delegate once it has been created
			if (delegate != null) {
				g2.b_2.a_2 mapDelegate = (g2.b_2.a_2) delegate;
				try {
					mapDelegate.b.N();
				} catch (RemoteException e) {
					// Remote failures are rethrown unchecked, so they end the lifecycle callback
					// instead of being ignored.
					throw new i2.c_2(e);
				}
			} else {
				lifecycleHelper.c(1);
			}
		}
		this.mapView = null;
	}

	@Override
	public final void onLowMemory() {
		super.onLowMemory();
		g2.b_2 mapView = this.mapView;
		if (mapView != null) {
			y1.c_2 delegate = mapView.h.a;
			if (delegate != null) {
				g2.b_2.a_2 mapDelegate = (g2.b_2.a_2) delegate;
				try {
					mapDelegate.b.onLowMemory();
				} catch (RemoteException e) {
					throw new i2.c_2(e);
				}
			}
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		g2.b_2 mapView = this.mapView;
		if (mapView != null) {
			y1.a_2 lifecycleHelper = mapView.h;
			y1.c_2 delegate = lifecycleHelper.a;
			if (delegate != null) {
				g2.b_2.a_2 mapDelegate = (g2.b_2.a_2) delegate;
				try {
					mapDelegate.b.H();
				} catch (RemoteException e) {
					throw new i2.c_2(e);
				}
			} else {
				lifecycleHelper.c(5);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		g2.b_2 mapView = this.mapView;
		if (mapView != null) {
			g2.b_2.b_3 lifecycleHelper = mapView.h;
			lifecycleHelper.b(new y1.i_2(lifecycleHelper));
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		Intrinsics.checkNotNullParameter(outState, "outState");
		super.onSaveInstanceState(outState);
		g2.b_2 mapView = this.mapView;
		if (mapView != null) {
			y1.a_2 lifecycleHelper = mapView.h;
			y1.c_2 delegate = lifecycleHelper.a;
			if (delegate != null) {
				g2.b_2.a_2 mapDelegate = (g2.b_2.a_2) delegate;
				try {
					// The delegate works on a copy of the state
					Bundle bundle = new Bundle();
					h3.e_2.j(outState, bundle);
					mapDelegate.b.M(bundle);
					h3.e_2.j(bundle, outState);
				} catch (RemoteException e) {
					throw new i2.c_2(e);
				}
			} else {
				// Without a delegate, any state the helper still holds is copied into outState so
				// it is written out on this save.
				Bundle savedState = lifecycleHelper.b;
				if (savedState != null) {
					outState.putAll(savedState);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		g2.c_2.a(getContext());
		(mapView = new g2.b_2(getContext())).b();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Builds a map view only when none exists, so one created in onCreate is reused.
		if (mapView == null) {
			(mapView = new g2.b_2(getContext())).b();
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// On view teardown the map view is only detached from its parent; it stays held until
		// onDestroy.
		super.onDestroyView();
		g2.b_2 mapView = this.mapView;
		if (mapView != null) {
			ViewDetachUtils.detachFromParent(mapView);
		}
	}
}
