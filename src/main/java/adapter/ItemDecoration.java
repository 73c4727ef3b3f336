/*
 * Callback through which a delegate draws its own dividers; ClaimsSectionAdapter supplies the
 * row's bounds and its position in the group.
 */
package adapter;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider lines of one row. ClaimsSectionAdapter calls it for every visible row whose
 * delegate returns a decoration, telling it whether the row opens or closes its group.
 */
public interface ItemDecoration {

    /**
     * bounds include the row's decorations and margins.
     */
    void drawDivider(Canvas canvas, Rect bounds, boolean isFirstItem, boolean isLastItem, RecyclerView.ViewHolder viewHolder);
}
