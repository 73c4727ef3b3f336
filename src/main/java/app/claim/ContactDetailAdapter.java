/*
 * Shows a list of contact details, each row with an icon, a type title and the value.
 * onCreateViewHolder inflates the row layout, and ContactViewHolder looks up its three views once.
 * bindItem first resets the row to a clickable, accent-coloured state. The detail's type ordinal
 * then picks an email icon, a phone icon, or a plain row with no icon and no click. getDecoration
 * returns the divider built in the constructor.
 */
package app.claim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import adapter.ItemDecoration;
import app.types.AttributeTypes;
import app.view.ThemeDrawables;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class ContactDetailAdapter extends ItemAdapter {

    /**
     * Built once in the constructor, so every getDecoration call returns the same instance.
     */
    public final DividerDecoration decoration;

    public final ContactActionListener delegate;

    public static final class ContactViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;

        public final TextView titleView;

        public final TextView valueView;

        /**
         * The row layout must contain views with the platform icon, text1 and text2 ids.
         * checkNotNull throws a NullPointerException as soon as one is missing, so a wrong layout
         * fails when the holder is created rather than when a row is bound.
         */
        public ContactViewHolder(View view) {
            super(view);
            View iconView = view.findViewById(android.R.id.icon);
            Intrinsics.checkNotNull(iconView);
            this.iconView = (ImageView) iconView;
            View titleView = view.findViewById(android.R.id.text1);
            Intrinsics.checkNotNull(titleView);
            this.titleView = (TextView) titleView;
            View valueView = view.findViewById(android.R.id.text2);
            Intrinsics.checkNotNull(valueView);
            this.valueView = (TextView) valueView;
        }
    }

    public interface ContactActionListener {
        void onContactAction(ContactDetailAdapter contactDetailAdapter, ContactDetail contactDetail);
    }

    @Override
    public ItemDecoration getDecoration() {
        return this.decoration;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = getLayoutInflater().inflate(R.layout.item_service_contact_detail, viewGroup, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        ContactDetail contactDetail = (ContactDetail) item;
        ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
        View view = contactViewHolder.itemView;
        // The background, click listener and title colour are restored on every bind before the
        // switch. The type 2 and 3 branch clears them, and a recycled holder would otherwise keep
        // that read-only look for an email or phone row.
        view.setBackground(ThemeDrawables.getSelectableItemBackground(view.getContext()));
        // A new listener is made on each bind so that it carries this row's detail, not the one a
        // recycled holder showed before.
        contactViewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, contactDetail, 1));
        contactViewHolder.titleView.setText(Contact.typeName(contactDetail.type));
        contactViewHolder.titleView.setTextColor(getResources().getColor(R.color.accent));
        // Example: a detail whose type ordinal is 5 gets the phone icon, and ordinal 0 or 1 gets
        // the email icon.
        switch (AttributeTypes.ordinal(contactDetail.type)) {
            case 0:
            case 1:
                // VISIBLE restores an icon that a recycled display-only row hid.
                contactViewHolder.iconView.setVisibility(View.VISIBLE);
                contactViewHolder.iconView.setImageResource(R.drawable.ic_email_black_24);
                break;
            case 2:
            case 3:
                // Entries of these types are shown without icon and cannot be clicked.
                contactViewHolder.iconView.setVisibility(View.GONE);
                contactViewHolder.itemView.setOnClickListener(null);
                contactViewHolder.itemView.setBackground(null);
                contactViewHolder.titleView.setTextColor(getResources().getColor(R.color.textSecondary));
                break;
            case 4:
            case 5:
            case 6:
                contactViewHolder.iconView.setVisibility(View.VISIBLE);
                contactViewHolder.iconView.setImageResource(R.drawable.ic_phone_filled);
                break;
            default:
                break;
        }
        contactViewHolder.valueView.setText(contactDetail.value);
    }

    public ContactDetailAdapter(androidx.fragment.app.FragmentActivity activity, ContactActionListener delegate) {
        super(activity);
        this.delegate = delegate;
        // getResources is inherited, so the divider can only be built after super(activity). It
        // receives the list item left margin, already converted to pixels.
        this.decoration = new DividerDecoration(getResources(), getResources().getDimensionPixelSize(R.dimen.material_list_item_margin_left));
    }
}
