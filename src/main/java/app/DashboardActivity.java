package app;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.claim.AuthGateActivity;
import app.claim.DashboardFragment;

import kotlin.jvm.internal.Intrinsics;
import q1.d_2;
import q1.g_2;
import q1.h_2;

import widgetlabs.amv.service.R;

public final class DashboardActivity extends AuthGateActivity {

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        Log.d("SHOW ME", "HELP");
        this.setContentView(R.layout.activity_dashboard);
        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The fragment is only added when none with this tag exists. After recreation the restored
        // fragment is reused instead of a second one being stacked on top.
        if (supportFragmentManager.findFragmentByTag("dashboard_fragment") == null) {
            final androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, new DashboardFragment(), "dashboard_fragment");
            transaction.commit();
        }
    }

    @Override
    public final void onResume() {
        // The check runs in onResume, so it repeats each time the activity returns to the
        // foreground.
        super.onResume();
        final int i = g_2.c;
        final int a = h_2.a(this, 12451000);
        // Any nonzero result shows a dialog with request code 777. When h_2.b accepts the result,
        // 18 is passed to the dialog instead.
        if (a != 0) {
            int n = a;
            if (h_2.b(this, a)) {
                n = 18;
            }
            d_2.c.c(this, n, 777, null).show();
        }
    }

    @Override
    public final View createContentView() {
        final View inflate = this.getLayoutInflater().inflate(R.layout.widget_lock_screen, this.getContentFrame(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R\u2026_screen, rootView, false)");
        return inflate;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The Up button acts like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
