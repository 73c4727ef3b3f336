/*
 * Renders a view into a bitmap outside the normal layout pass.
 */
package app.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

public final class ViewLayoutUtils
{
    /**
     * Lays the view out at its wrapped size, at most the screen size, and draws it into a new
     * bitmap.
     */
    public static Bitmap captureBitmap(Activity activity, View view)
    {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // AT_MOST lets the view be smaller than the screen but never larger.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // The view needs a layout before draw, or it would draw at a size of zero.
        view.layout(0, 0, width, height);
        // createBitmap rejects a width or height of zero, so a 0×0 view gives a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
