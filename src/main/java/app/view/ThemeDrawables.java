/*
 * Resolves the theme's selectable item background attribute and loads that drawable under the
 * context's theme.
 */
package app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import widgetlabs.amv.service.R;

public final class ThemeDrawables
{
    public static Drawable getSelectableItemBackground(Context context)
    {
        TypedValue value = new TypedValue();
        // The returned boolean is ignored, so an unresolved attribute leaves resourceId at its
        // default before the lookup.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, value, true);
        return context.getResources().getDrawable(value.resourceId, context.getTheme());
    }
}
