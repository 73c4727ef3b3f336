/*
 * Shows Contact items in a RecyclerView. onCreateViewHolder inflates a contact row and wraps it in
 * a ContactViewHolder, which looks up its four child views once. bindItem then fills those views
 * from a Contact each time a row is bound. The address row is hidden when the contact has no
 * address, so rows without one take no space.
 */
package app.claim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import adapter.ItemAdapter;
import widgetlabs.amv.service.R;

public final class ContactAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing false leaves the inflated view detached, so the RecyclerView can add it itself.
        View view = getLayoutInflater().inflate(R.layout.item_service_contact, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R…e_contact, parent, false)");
        return new ContactViewHolder(view);
    }

    @Override
    public final void bindItem(Object contact, RecyclerView.ViewHolder holder) {
        // These casts assume every item here is a Contact and every holder came from
        // onCreateViewHolder. Any other type throws ClassCastException.
        Contact item = (Contact) contact;
        ContactAdapter.ContactViewHolder viewHolder = (ContactViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.functionView.setText(item.function);
        viewHolder.nameView.setText(item.name);
        String address = item.address;
        // A null address and an empty address both hide the row. Holders are recycled, so the else
        // branch must set VISIBLE again. Without it, a row reused from a contact with no address
        // would stay hidden.
        if (address == null || address.length() == 0) {
            viewHolder.addressLayout.setVisibility(View.GONE);
        } else {
            viewHolder.addressView.setText(address);
            viewHolder.addressLayout.setVisibility(View.VISIBLE);
        }
    }

    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final View addressLayout;
        public final TextView addressView;
        public final TextView functionView;
        public final TextView nameView;

        public ContactViewHolder(View view) {
            super(view);
            // Each lookup is checked for null, so a layout missing one of these ids fails when the
            // holder is created rather than later during a bind.
            View addressLayout = view.findViewById(R.id.lyt_address);
            Intrinsics.checkNotNull(addressLayout);
            this.addressLayout = addressLayout;
            View addressView = view.findViewById(R.id.txt_address);
            Intrinsics.checkNotNull(addressView);
            this.addressView = (TextView) addressView;
            View functionView = view.findViewById(R.id.txt_function);
            Intrinsics.checkNotNull(functionView);
            this.functionView = (TextView) functionView;
            View nameView = view.findViewById(R.id.txt_name);
            Intrinsics.checkNotNull(nameView);
            this.nameView = (TextView) nameView;
        }
    }

    public ContactAdapter(androidx.fragment.app.FragmentActivity host) {
        super(host);
    }
}
