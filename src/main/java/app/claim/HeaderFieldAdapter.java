/*
 * Adapter for the header rows of a form list. It inflates form_field_header into a
 * HeaderViewHolder, then binds a HeaderFieldModel by running the base field binding and showing
 * the definition's label as the title. The generic bindItem and the typed bindField both do this
 * same work, so the row looks alike whichever entry point the base adapter uses.
 */
package app.claim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import widgetlabs.amv.service.R;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderFieldAdapter extends BaseFormFieldAdapter {

    public static final class HeaderViewHolder extends FormViewHolder {
        /**
         * Found once at construction, so binding needs no view lookups.
         */
        public final TextView titleView;

        /**
         * The row layout must contain android.R.id.title or construction throws. img_left is
         * passed as the holder's left image.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView, null, (ImageView) itemView.findViewById(R.id.img_left));
            View title = itemView.findViewById(android.R.id.title);
            Intrinsics.checkNotNull(title);
            this.titleView = (TextView) title;
        }
    }

    public HeaderFieldAdapter(Context context, FormItemDelegate<? super HeaderFieldModel> delegate) {
        super(context, delegate, 3);
        // The delegate is checked only after the base constructor has already received it.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself. The parent only supplies
        // layout parameters.
        View inflate = getLayoutInflater().inflate(R.layout.form_field_header, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…ld_header, parent, false)");
        return new HeaderViewHolder(inflate);
    }

    /**
     * Items must be HeaderFieldModel and holders HeaderViewHolder, or the casts throw. Base
     * binding runs first, then the title from the field definition is set.
     */
    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        FormField field = (HeaderFieldModel) item;
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        // super.bindField is called rather than this.bindField, so the title is set once, not
        // twice.
        super.bindField(field, holder);
        // A null label shows an empty title.
        holder.titleView.setText(field.definition.label);
    }

    @Override
    public final void bindField(FormField item, BaseFormFieldAdapter.FormViewHolder viewHolder) {
        FormField field = (HeaderFieldModel) item;
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "viewHolder");
        super.bindField(field, holder);
        holder.titleView.setText(field.definition.label);
    }
}
