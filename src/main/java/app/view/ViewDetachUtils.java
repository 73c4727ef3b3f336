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
        // Plain full-width, wrapped-height params replace any params typed for the old parent.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
