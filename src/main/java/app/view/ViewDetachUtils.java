package app.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

public final class ViewDetachUtils
{
    /**
     * Does nothing for a view without a parent.
     */
    public static void detachFromParent(View view)
    {
        ViewManager parent = (ViewManager) view.getParent();
        if(parent == null)
        {
            return;
        }
        parent.removeView(view);
        // Plain 0x0 params replace any params typed for the old parent.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
        ViewLayoutUtils.setLayoutParams(view, layoutParams);
    }
}
