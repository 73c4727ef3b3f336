/*
 * Recycler adapter for the policy number editing list. Each PolicyNumber row shows its insurance
 * icon, the number itself, and a title taken from the insurance's short name or the type key, plus
 * an optional note. Clicks on the row and on its remove button are wrapped in listeners that carry
 * this adapter and the item. getDecoration always returns one divider with a fixed 112dp inset.
 */
package app.claim;

import adapter.ItemAdapter;
import adapter.ItemDecoration;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

/**
 * Lists policy numbers, each with a remove button. Row clicks and remove clicks go to delegate
 * together with the item.
 */
public final class EditPolicyNumberAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Receives the row and remove actions; the constructor requires it to be non-null.
     */
    public final ItemActionListener delegate;
    public final DividerDecoration decoration;

    public interface ItemActionListener {
        void policyNumberDeletionClicked(EditPolicyNumberAdapter contactNumberAdapter, PolicyNumber policyNumber);

        void onRemoveClicked(EditPolicyNumberAdapter contactNumberAdapter, PolicyNumber policyNumber);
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
            // Each cast also requires the found view to be an ImageView or TextView.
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

    public EditPolicyNumberAdapter(FragmentActivity fragmentActivity, ItemActionListener itemActionListener) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(itemActionListener, "delegate");
        this.delegate = itemActionListener;
        // Divider inset of 112dp converted to pixels. At density 2.0 this is 224 px.
        this.decoration = new DividerDecoration(getResources(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 112.0f, getResources().getDisplayMetrics()));
    }

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        // Items must be PolicyNumber instances; another type throws ClassCastException here.
        PolicyNumber policyNumber = (PolicyNumber) item;
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "viewHolder");
        // Resolved on every bind to reach the insurance repository.
        ComponentProvider componentProvider = app.support.ClaimFormUtils.resolveRepository(this);
        // Both listeners are rebound on every bind because holders are reused for other items.
        itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, policyNumber, 5));
        itemViewHolder.removeButton.setOnClickListener(new AdapterItemClickListener(this, policyNumber, 4));
        itemViewHolder.iconView.setImageResource(componentProvider.getInsuranceRepository().iconFor(policyNumber.type));
        // Unlike DamageReportAdapter, a null result is allowed here and leads to the type key.
        InsuranceRequest details = componentProvider.getInsuranceRepository().findInsurance(policyNumber.type);
        TextView titleView = itemViewHolder.primaryText;
        String title = null;
        // The title falls back from the details note to the type name. A non-empty policy note is
        // appended in parentheses, as in "Car (work)".
        if (details != null) {
            title = details.shortName;
        }
        if (title == null) {
            title = policyNumber.type.key;
        }
        titleView.setText(title);
        String note = policyNumber.note;
        // An empty note is treated like null and adds nothing.
        if (note != null && note.length() != 0) {
            // append extends the title already set rather than replacing it.
            itemViewHolder.primaryText.append(new StringBuilder(" (").append(policyNumber.note).append(')').toString());
        }
        // The number is shown as stored, without formatting.
        itemViewHolder.secondaryText.setText(policyNumber.value);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot false leaves adding the view to the RecyclerView.
        View inflate = getLayoutInflater().inflate(R.layout.item_edit_policy_number, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R\u2026cy_number, parent, false)");
        // bindItem casts to ItemViewHolder, so this holder type must stay in step with it.
        return new ItemViewHolder(inflate);
    }

    @Override
    public final ItemDecoration getDecoration() {
        return this.decoration;
    }
}
