/*
 * Finds the action bar height in pixels under the app theme. It tries the platform attribute, then
 * the app's own attribute, then a fixed 56 dp.
 */
package app.view;

import android.content.res.Resources;
import android.util.TypedValue;

import widgetlabs.amv.service.R;

public final class ActionBarUtils
{
    public static int getActionBarSize(Resources resources)
    {
        // A new theme styled with AppTheme is used, so the caller's current theme does not affect
        // the result.
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(R.style.AppTheme, true);
        TypedValue value = new TypedValue();

        if(theme.resolveAttribute(android.R.attr.actionBarSize, value, true))
        {
            return TypedValue.complexToDimensionPixelSize(value.data, resources.getDisplayMetrics());
        }
        // Reached only when the platform attribute does not resolve under AppTheme.
        if(theme.resolveAttribute(R.attr.actionBarSize, value, true))
        {
            return TypedValue.complexToDimensionPixelSize(value.data, resources.getDisplayMetrics());
        }
        // Fall back to a fixed height of 56
        return ViewExtensionsKt.dpToPx(resources, 56.0F);
    }
}
