package app.claim;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class FormFieldViewHolder extends BaseFormFieldAdapter.FormViewHolder {
	public final TextView titleView;
	public final TextView valueView;
	public final ImageView warningIcon;

	/**
	 * The inflated layout must provide lyt_form_field and img_left for the base holder. It also
	 * needs android.R.id.title, txt_value and img_warning_sign, each passed to Intrinsics.checkNotNull before its
	 * cast.
	 */
	public FormFieldViewHolder(View view) {
		super(view, (LinearLayout) view.findViewById(R.id.lyt_form_field), (ImageView) view.findViewById(R.id.img_left));
		View findViewById = view.findViewById(android.R.id.title);
		Intrinsics.checkNotNull(findViewById);
		TextView textView = (TextView) findViewById;
		this.titleView = textView;
		View findViewById2 = view.findViewById(R.id.txt_value);
		Intrinsics.checkNotNull(findViewById2);
		TextView textView2 = (TextView) findViewById2;
		this.valueView = textView2;
		View findViewById3 = view.findViewById(R.id.img_warning_sign);
		Intrinsics.checkNotNull(findViewById3);
		ImageView imageView = (ImageView) findViewById3;
		this.warningIcon = imageView;
	}
}
