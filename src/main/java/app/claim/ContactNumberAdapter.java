package app.claim;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import builders.TextBuilder;

import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

/**
 * Lists policy numbers, each with a remove button. Row clicks and remove clicks go to delegate
 * together with the item.
 */
public final class ContactNumberAdapter extends n4.e_2 {
    public final ItemActionListener delegate;
    public final DividerDecoration decoration;

    public interface ItemActionListener {
        void policyNumberDeletionClicked(ContactNumberAdapter contactNumberAdapter, PolicyNumber policyNumber);

        void onRemoveClicked(ContactNumberAdapter contactNumberAdapter, PolicyNumber policyNumber);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView removeButton;
        public final ImageView iconView;
        public final TextView primaryText;
        public final TextView secondaryText;

        /**
         * Every lookup has to succeed, so the layout must contain btn_remove, icon, text1 and
         * text2.
         */
        public ItemViewHolder(View view) {
            super(view);
            View removeView = view.findViewById(R.id.btn_remove);
            Intrinsics.checkNotNull(removeView);
            this.removeButton = (ImageView) removeView;
            View iconView = view.findViewById(android.R.id.icon);
            Intrinsics.checkNotNull(iconView);
            this.iconView = (ImageView) iconView;
            View primaryView = view.findViewById(android.R.id.text1);
            Intrinsics.checkNotNull(primaryView);
            this.primaryText = (TextView) primaryView;
            View secondaryView = view.findViewById(android.R.id.text2);
            Intrinsics.checkNotNull(secondaryView);
            this.secondaryText = (TextView) secondaryView;
        }
    }

    public ContactNumberAdapter(FragmentActivity fragmentActivity, ItemActionListener itemActionListener) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(itemActionListener, "delegate");
        this.delegate = itemActionListener;
        // Divider inset of 112dp converted to pixels (unit 1 is COMPLEX_UNIT_DIP). At density 2.0
        // this is 224 px.
        this.decoration = new DividerDecoration(e(), TypedValue.applyDimension(1, 112.0f, e().getDisplayMetrics()));
    }

    @Override
    public final void a(Object obj, RecyclerView.ViewHolder viewHolder) {
        PolicyNumber policyNumber = (PolicyNumber) obj;
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "viewHolder");
        ComponentProvider componentProvider = app.support.ClaimFormUtils.resolveRepository(this);
        // Both listeners are rebound on every bind because holders are reused for other items.
        itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, policyNumber, 5));
        itemViewHolder.removeButton.setOnClickListener(new AdapterItemClickListener(this, policyNumber, 4));
        itemViewHolder.iconView.setImageResource(componentProvider.getInsuranceRepository().iconFor(policyNumber.type));
        InsuranceRequest details = componentProvider.getInsuranceRepository().findInsurance(policyNumber.type);
        TextView textView = itemViewHolder.primaryText;
        String str = null;
        // The title falls back from the details note to the type name. A non-empty policy note is
        // appended in parentheses, as in "Car (work)".
        if (details != null) {
            str = details.shortName;
        }
        if (str == null) {
            str = policyNumber.type.key;
        }
        textView.setText(str);
        String note = policyNumber.note;
        if (note != null && note.length() != 0) {
            itemViewHolder.primaryText.append(TextBuilder.start(" (").append((Object) policyNumber.note).append(')').toString());
        }
        itemViewHolder.secondaryText.setText(policyNumber.value);
    }

    @Override
    public final RecyclerView.ViewHolder b(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = d().inflate(R.layout.item_edit_policy_number, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R\u2026cy_number, parent, false)");
        return new ItemViewHolder(inflate);
    }

    @Override
    public final n4.a_2 c() {
        return this.decoration;
    }
}
