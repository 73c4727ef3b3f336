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
        View inflate = getLayoutInflater().inflate(R.layout.item_service_contact, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…e_contact, parent, false)");
        return new ContactViewHolder(inflate);
    }

    @Override
    public final void bindItem(Object contact, RecyclerView.ViewHolder holder) {
        Contact item = (Contact) contact;
        ContactAdapter.ContactViewHolder viewHolder = (ContactViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.functionView.setText(item.function);
        viewHolder.nameView.setText(item.name);
        String str = item.address;
        if (str == null || str.length() == 0) {
            viewHolder.addressLayout.setVisibility(8);
        } else {
            viewHolder.addressView.setText(str);
            viewHolder.addressLayout.setVisibility(0);
        }
    }

    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final View addressLayout;
        public final TextView addressView;
        public final TextView functionView;
        public final TextView nameView;

        public ContactViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_address);
            Intrinsics.checkNotNull(findViewById);
            this.addressLayout = findViewById;
            View findViewById2 = view.findViewById(R.id.txt_address);
            Intrinsics.checkNotNull(findViewById2);
            this.addressView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_function);
            Intrinsics.checkNotNull(findViewById3);
            this.functionView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.txt_name);
            Intrinsics.checkNotNull(findViewById4);
            this.nameView = (TextView) findViewById4;
        }
    }

    public ContactAdapter(androidx.fragment.app.FragmentActivity host) {
        super(host);
    }
}
