/*
 * Handles a click from a ClaimsFragment. It replaces the content of fragment_container with
 * another screen and adds the change to the back stack, so Back returns to the previous content.
 * Action 0 shows a ServiceCentersFragment through the fragment's own fragment manager. Any other
 * action value shows a WebFragment built from the easy_url and ttl_easy_ticket strings, through
 * the activity's support fragment manager.
 */
package app.claim;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.support.ClaimFormUtils;
import app.util.BundleBuilder;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class NavigationClickListener implements View.OnClickListener {
	/**
	 * Kept only to reach its fragment manager or activity at click time.
	 */
	public final ClaimsFragment claimsFragment;
	// 0 opens the service centers, any other value the easy ticket page
	public final int action;

	public NavigationClickListener(ClaimsFragment claimsFragment, int action) {
		this.action = action;
		this.claimsFragment = claimsFragment;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		switch (action) {
		case 0:
			ClaimsFragment owner = claimsFragment;
			Intrinsics.checkNotNullParameter(owner, "this$0");
			// requireFragmentManager throws IllegalStateException when the fragment is not
			// attached, so a click after detaching does not navigate.
			FragmentManager parent = owner.requireFragmentManager();
			Intrinsics.checkNotNullExpressionValue(parent, "requireFragmentManager()");
			FragmentTransaction transaction = parent.beginTransaction();
			// The slide animations are set before replace so that they apply to this replacement.
			ClaimFormUtils.setSlideAnimations(transaction);
			transaction.replace(R.id.fragment_container, new ServiceCentersFragment());
			// A named back stack entry can later be popped by that name.
			transaction.addToBackStack("service_centers");
			transaction.commit();
			break;
		default:
			ClaimsFragment owner2 = claimsFragment;
			Intrinsics.checkNotNullParameter(owner2, "this$0");
			FragmentActivity activity = owner2.requireActivity();
			Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
			WebFragment fragment = new WebFragment();
			// The keys url and title are the names under which the arguments Bundle carries these
			// strings to WebFragment.
			BundleBuilder args = new BundleBuilder();
			String url = activity.getString(R.string.easy_url);
			Intrinsics.checkNotNullExpressionValue(url, "activity.getString(R.string.easy_url)");
			args.values.put("url", url);
			String title = activity.getString(R.string.ttl_easy_ticket);
			Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.string.ttl_easy_ticket)");
			args.values.put("title", title);
			// The arguments are attached before the fragment is added by the transaction below.
			fragment.setArguments(args.build());
			// Unlike case 0, this uses the activity's support fragment manager rather than the
			// fragment's.
			FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
			FragmentTransaction transaction2 = supportFragmentManager.beginTransaction();
			ClaimFormUtils.setSlideAnimations(transaction2);
			transaction2.replace(R.id.fragment_container, fragment);
			transaction2.addToBackStack("easy_ticket");
			transaction2.commit();
			break;
		}
	}
}
