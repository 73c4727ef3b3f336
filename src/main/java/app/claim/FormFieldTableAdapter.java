/*
 * Form field adapter whose rows use the form_field_table layout. It passes context, delegate and
 * interactivity to BaseFormFieldAdapter and supplies a view holder that gives the base holder no
 * field layout and no left image.
 */
package app.claim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.types.AttributeTypes;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class FormFieldTableAdapter extends BaseFormFieldAdapter {

    public FormFieldTableAdapter(Context context, BaseFormFieldAdapter.FormItemDelegate delegate, int interactivity) {
        super(context, delegate, interactivity);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        AttributeTypes.checkNotNullParameter(interactivity, "interactivity");
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params come from it.
        View view = this.getLayoutInflater().inflate(R.layout.form_field_table, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026eld_table, parent, false)");
        return new FormFieldTableAdapter.FormFieldTableViewHolder(view);
    }

    public static final class FormFieldTableViewHolder extends BaseFormFieldAdapter.FormViewHolder {
        public FormFieldTableViewHolder(View view) {
            // The two nulls stand where FormFieldViewHolder passes its lyt_form_field layout and
            // img_left image.
            super(view, null, null);
        }
    }
}
