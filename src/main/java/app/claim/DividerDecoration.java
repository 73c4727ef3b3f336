/*
 * Draws the dividers of RecyclerView list items with one Paint whose stroke width and colour come
 * from resources. Every item but the last gets a line along its bottom indented by insetStart, the
 * first also gets a full-width top line, and the last gets a bottom line starting at leftInset, or
 * at the left edge while leftInset is null. Each y is offset by the item view's translationY, so
 * lines follow animated items.
 */
package app.claim;

import adapter.ItemDecoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class DividerDecoration implements ItemDecoration {

	public Float leftInset;
	public float insetStart;
	public Paint dividerPaint;


	public DividerDecoration(Resources resources, float insetStart) {
		this.insetStart = insetStart;
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth((float) resources.getDimensionPixelSize(R.dimen.material_list_divider_width));
		paint.setColor(resources.getColor(R.color.divider));
		this.dividerPaint = paint;
	}


	@Override
	public void drawDivider(Canvas canvas, Rect rect, boolean isFirst, boolean isLast, RecyclerView.ViewHolder viewHolder) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
		float translationY = viewHolder.itemView.getTranslationY();
		if (!isLast) {
			// Lifting the line by half the stroke keeps it inside the item, then the int cast
			// truncates to whole pixels before translationY is added; bottom 100 with stroke 3
			// gives 98.5, truncated to 98.
			float lineY = ((float) ((int) (((float) rect.bottom) - (this.dividerPaint.getStrokeWidth() / 2.0f)))) + translationY;
			canvas.drawLine(((float) rect.left) + this.insetStart, lineY, (float) rect.right, lineY, this.dividerPaint);
		}
		if (isFirst) {
			float topY = ((float) rect.top) + translationY;
			canvas.drawLine((float) rect.left, topY, (float) rect.right, topY, this.dividerPaint);
		}
		if (isLast) {
			// Unlike the inner divider, this line sits exactly at rect.bottom without the
			// half-stroke lift.
			float bottomY = ((float) rect.bottom) + translationY;
			Float start = this.leftInset;
			canvas.drawLine(start == null ? (float) rect.left : start.floatValue(), bottomY, (float) rect.right, bottomY, this.dividerPaint);
		}
	}


}
