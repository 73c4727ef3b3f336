/*
 * Main screen behind the lock gate of AuthGateActivity. On creation it adds a DashboardFragment to
 * the container once. Each time it resumes, it checks that Google Play services are available and
 * shows the library's error dialog if not. createContentView supplies the lock-screen layout, and
 * the home button acts like back.
 */
package app;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.claim.AuthGateActivity;
import app.claim.DashboardFragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import kotlin.jvm.internal.Intrinsics;

import widgetlabs.amv.service.R;

public final class DashboardActivity extends AuthGateActivity {

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        Log.d("SHOW ME", "HELP");
        this.setContentView(R.layout.activity_dashboard);
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // After a configuration change the fragment manager restores the tagged fragment itself,
        // so adding it again here would stack a second dashboard.
        if (supportFragmentManager.findFragmentByTag("dashboard_fragment") == null) {
            final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, new DashboardFragment(), "dashboard_fragment");
            transaction.commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The second argument is the minimum Play services version this screen accepts.
        final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, 12451000);
        // Any result but SUCCESS shows a dialog with request code 777. While Play services may be
        // updating, SERVICE_UPDATING is passed to the dialog instead.
        if (status != ConnectionResult.SUCCESS) {
            int errorCode = status;
            if (GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(this, status)) {
                errorCode = ConnectionResult.SERVICE_UPDATING;
            }
            GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode, 777, null).show();
        }
    }

    @Override
    public final View createContentView() {
        // attachToRoot is false, so the content frame only supplies layout parameters, and the
        // caller decides where the view is added.
        final View lockScreen = this.getLayoutInflater().inflate(R.layout.widget_lock_screen, this.getContentFrame(), false);
        Intrinsics.checkNotNullExpressionValue(lockScreen, "layoutInflater.inflate(R\u2026_screen, rootView, false)");
        return lockScreen;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
