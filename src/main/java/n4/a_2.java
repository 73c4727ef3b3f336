package n4;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ListItemDecoration;

/**
 * ItemDecoration under its short name, drawing in a. It is also every other name the row adapters
 * give their decoration type, so one divider serves them all.
 */
public interface a_2 extends ListItemDecoration, ItemDecorator, app.list.ListDecoration {

    void a(Canvas canvas, Rect bounds, boolean isFirstItem, boolean isLastItem, RecyclerView.ViewHolder viewHolder);

    @Override
    default void drawDivider(Canvas canvas, Rect bounds, boolean isFirstItem, boolean isLastItem, RecyclerView.ViewHolder viewHolder) {
        a(canvas, bounds, isFirstItem, isLastItem, viewHolder);
    }
}
