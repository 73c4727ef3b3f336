package app.claim;

import android.content.Intent;

import app.DashboardActivity;
import app.LaunchScreenActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LaunchToDashboardAction 
extends Lambda 
implements Function0 {
    
    
    // Fields
    //
    public final LaunchScreenActivity activity;
    
    
    // Construction
    //
    public LaunchToDashboardAction(LaunchScreenActivity activity) {
        super(0);
        this.activity = activity;
    }
    
    
    // Inherited Methods
    //
    @Override
    public Object invoke() {
        // A launch screen the user left (Back) or that was recreated (turned) opens nothing.
        if (activity.isFinishing() || activity.isDestroyed()) return Unit.INSTANCE;
        // The dashboard is started before this screen finishes, so Back from the dashboard does
        // not return to the launch screen.
        activity.startActivity(new Intent(activity, DashboardActivity.class));
        activity.finish();
        return Unit.INSTANCE;
    }
    
    
}
