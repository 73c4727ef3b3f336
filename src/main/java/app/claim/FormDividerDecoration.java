/*
 * Paints the dividers of form lists through the adapter's item decoration hook, which calls
 * drawDivider once per item with its bounds and position flags. The constructor reads stroke
 * width, colour and left margin from resources once, so every item shares one Paint and one inset.
 * Lines are drawn in the canvas coordinates of the bounds passed in, shifted by the item's
 * vertical translation.
 */
package app.claim;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDecoration;
import kotlin.jvm.internal.Intrinsics;

import widgetlabs.amv.service.R;

/**
 * Draws a full-width line above the first item, an inset line below middle items, and a full-width
 * line below the last item.
 */
public final class FormDividerDecoration implements ItemDecoration {

    public final Paint dividerPaint;

    /**
     * Inset in pixels for middle rows that are not form rows.
     */
    public final float marginLeft;

    @Override // adapter.ItemDecoration
    public final void drawDivider(Canvas canvas, Rect bounds, boolean isFirstItem, boolean isLastItem, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Adding the translation makes lines move with an item while it is being translated, e.g.
        // during item animations.
        float translationY = viewHolder.itemView.getTranslationY();
        float startX;
        float lineY;
        // A single item that is both first and last gets only the bottom line, because this branch
        // is checked first.
        if (isLastItem) {
            lineY = bounds.bottom + translationY;
            startX = bounds.left;
        } else {
            if (isFirstItem) {
                float topY = bounds.top + translationY;
                canvas.drawLine(bounds.left, topY, bounds.right, topY, dividerPaint);
            }
            // startX is an absolute x coordinate, not an offset from bounds.left. With a margin of
            // 16 px, the line runs from x 16 to bounds.right.
            startX = marginLeft;
            // Form rows inset the line by their content padding instead of the fixed margin. A
            // missing content layout gives an inset of 0.
            if (viewHolder instanceof BaseFormFieldAdapter.FormViewHolder) {
                View view = ((BaseFormFieldAdapter.FormViewHolder) viewHolder).contentLayout;
                startX = view == null ? 0 : view.getPaddingLeft();
            }
            lineY = bounds.bottom + translationY;
        }
        // Every item gets exactly one bottom line here, and a first item that is not also last
        // already got its top line above.
        canvas.drawLine(startX, lineY, bounds.right, lineY, dividerPaint);
    }

    public FormDividerDecoration(Resources resources) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // getDimensionPixelSize gives whole pixels, so width and margin are integers stored as
        // floats.
        paint.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.material_list_divider_width));
        paint.setColor(resources.getColor(R.color.divider));
        this.dividerPaint = paint;
        this.marginLeft = resources.getDimensionPixelSize(R.dimen.material_list_item_margin_left);
    }
}
