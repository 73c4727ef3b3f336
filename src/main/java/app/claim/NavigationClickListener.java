package app.claim;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.support.ClaimFormUtils;
import app.util.BundleBuilder;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

/**
 * Pushes one of two pages into R.id.fragment_container with slide animations, each under its own
 * back-stack name.
 */
public final class NavigationClickListener implements View.OnClickListener {
	public final ClaimsFragment imageUri;
	// 0 opens the service centers, any other value the easy ticket page
	public final int action;

	public NavigationClickListener(ClaimsFragment imageUri, int action) {
		this.action = action;
		this.imageUri = imageUri;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (action) {
		case 0:
			ClaimsFragment owner = imageUri;
			Intrinsics.checkNotNullParameter(owner, "this$0");
			// requireFragmentManager throws IllegalStateException when the fragment is not
			// associated with a manager.
			FragmentManager parent = owner.requireFragmentManager();
			Intrinsics.checkNotNullExpressionValue(parent, "requireFragmentManager()");
			FragmentTransaction ts = parent.beginTransaction();
			ClaimFormUtils.setSlideAnimations(ts);
			ts.replace(R.id.fragment_container, new ServiceCentersFragment());
			ts.addToBackStack("service_centers");
			ts.commit();
			break;
		default:
			ClaimsFragment owner2 = imageUri;
			Intrinsics.checkNotNullParameter(owner2, "this$0");
			// requireActivity throws IllegalStateException when the fragment is not attached. This
			// branch uses the activity's support manager, not the fragment's own.
			FragmentActivity activity = owner2.requireActivity();
			Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
			WebFragment fragment = new WebFragment();
			// The page url and title come from string resources and are passed under the keys url
			// and title.
			BundleBuilder args = new BundleBuilder();
			String string = activity.getString(R.string.easy_url);
			Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.easy_url)");
			args.values.put("url", string);
			String string2 = activity.getString(R.string.ttl_easy_ticket);
			Intrinsics.checkNotNullExpressionValue(string2, "activity.getString(R.string.ttl_easy_ticket)");
			args.values.put("title", string2);
			fragment.setArguments(args.build());
			FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
			FragmentTransaction ts2 = supportFragmentManager.beginTransaction();
			ClaimFormUtils.setSlideAnimations(ts2);
			ts2.replace(R.id.fragment_container, fragment);
			ts2.addToBackStack("easy_ticket");
			ts2.commit();
			break;
		}
	}
}
