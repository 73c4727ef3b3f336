/*
 * Entry screen that branches on whether a PIN is stored. With a PIN, it shows the lock screen and
 * wires the unlock button to a ClickHandler. Without one, it shows the launch layout and posts a
 * LaunchToDashboardAction on the main looper. That action runs 2000 ms later, wrapped in an
 * ActionRunnable.
 */
package app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.claim.ActionRunnable;
import app.claim.ClickHandler;
import app.claim.ComponentProvider;
import app.claim.CoroutineActivity;
import app.claim.LaunchToDashboardAction;

import widgetlabs.amv.service.R;

public final class LaunchScreenActivity extends CoroutineActivity {
    public static final int RESERVED = 0;
    public static final int DEFAULT_ZERO = 0;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (((ComponentProvider) this.lazyEnvironment.getValue()).getPinStore().hasPin()) {
            this.setContentView(R.layout.widget_lock_screen);
            this.findViewById(R.id.btn_unlock).setOnClickListener(new ClickHandler(this, 5));
            return;
        }
        this.setContentView(R.layout.activity_launchscreen);
        final LaunchToDashboardAction runnable = new LaunchToDashboardAction(this);
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(runnable, 1), 2000L);
    }
}
