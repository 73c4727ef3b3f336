/*
 * Renders AppSection values as rows of an icon and a title, choosing both resources from the
 * section's ordinal. Rows are inflated from the item_icon_text layout. Each bind attaches a
 * SwitchingClickListener built from this adapter, the row's section and the value 6. Every row
 * shares one divider decoration created in the constructor.
 */
package app.claim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import widgetlabs.amv.service.R;

import adapter.ItemAdapter;
import adapter.ItemDecoration;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class IconTextAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {
    public final OnItemClickListener delegate;
    public final DividerDecoration itemDecoration;

    public interface OnItemClickListener {
        void onItemClick(IconTextAdapter adapter, AppSection section);
    }

    public IconTextAdapter(FragmentActivity activity, OnItemClickListener delegate) {
        super(activity);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        // The decoration is built once from the resources and the pixel size of
        // material_list_icon_text_left, and getDecoration returns that same instance on every
        // call.
        this.itemDecoration = new DividerDecoration(getResources(), getResources().getDimensionPixelSize(R.dimen.material_list_icon_text_left));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is not attached to parent here. The layout must contain an ImageView with id
        // android.R.id.icon and a TextView with id android.R.id.title, which the holder looks up.
        View inflate = getLayoutInflater().inflate(R.layout.item_icon_text, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…icon_text, parent, false)");
        return new IconTextViewHolder(inflate);
    }

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        // Both casts are unchecked here, so an item that is not an AppSection, or a holder of
        // another type, throws ClassCastException.
        AppSection section = (AppSection) item;
        IconTextViewHolder iconTextViewHolder = (IconTextViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(iconTextViewHolder, "viewHolder");
        // Set on every bind because holders are recycled. Rebinding replaces the listener, so it
        // holds the row's current section and not one from an earlier bind.
        iconTextViewHolder.itemView.setOnClickListener(new SwitchingClickListener(this, section, 6));
        int iconRes;
        // Icon and title follow AppSection's declaration order through ordinal. Reordering the
        // enum swaps rows' icons and titles, and a seventh constant throws NoWhenBranchMatchedException on
        // bind.
        switch (section.ordinal()) {
            case 0:
                iconRes = R.drawable.ic_access_security;
                break;
            case 1:
                iconRes = R.drawable.ic_avatar;
                break;
            case 2:
                iconRes = R.drawable.ic_photo_documentation;
                break;
            case 3:
                iconRes = R.drawable.ic_policy_numbers;
                break;
            case 4:
                iconRes = R.drawable.ic_claim_forms;
                break;
            case 5:
                iconRes = R.drawable.ic_young_and_home;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        iconTextViewHolder.iconView.setImageResource(iconRes);
        int titleRes;
        // Follows the same ordinal order as the icon switch above, so a change to one must be made
        // to the other as well; for example, ordinal 2 pairs ic_photo_documentation with
        // ttl_photoDocumentation.
        switch (section.ordinal()) {
            case 0:
                titleRes = R.string.btn_access_security;
                break;
            case 1:
                titleRes = R.string.btn_profile_data;
                break;
            case 2:
                titleRes = R.string.ttl_photoDocumentation;
                break;
            case 3:
                titleRes = R.string.ttl_policyNumbers;
                break;
            case 4:
                titleRes = R.string.ttl_damage_reports;
                break;
            case 5:
                titleRes = R.string.ttl_youngAndHome;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        iconTextViewHolder.titleView.setText(titleRes);
    }

    @Override
    public final ItemDecoration getDecoration() {
        return this.itemDecoration;
    }

    public static final class IconTextViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;

        /**
         * Both lookups are checked for null, so a layout missing either id fails when the holder
         * is created rather than at bind time.
         */
        public IconTextViewHolder(View itemView) {
            super(itemView);
            View icon = itemView.findViewById(android.R.id.icon);
            Intrinsics.checkNotNull(icon);
            this.iconView = (ImageView) icon;
            View title = itemView.findViewById(android.R.id.title);
            Intrinsics.checkNotNull(title);
            this.titleView = (TextView) title;
        }
    }
}
