/*
 * Shows ClaimSectionItem rows in a RecyclerView through the ItemAdapter base. onCreateViewHolder
 * inflates item_claim_section into a SectionViewHolder. bindItem then casts the item and holder,
 * attaches a SwitchingClickListener built from this adapter and the item, shows the icon only for
 * incomplete sections, and sets the title from the section label or a fallback string. The
 * constructor keeps the click delegate and builds a DividerDecoration inset by the list-item left
 * margin, which getDecoration returns to the base class.
 */
package app.claim;

import adapter.ItemAdapter;
import adapter.ItemDecoration;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import widgetlabs.amv.service.R;

public final class ClaimSectionAdapter
        extends ItemAdapter<Object, RecyclerView.ViewHolder> {
    public interface SectionClickListener {
        void onSectionClick(
                ClaimSectionAdapter adapter,
                ClaimSectionItem key);
    }

    public static final class SectionViewHolder
            extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView icon;

        public SectionViewHolder(
                View view) {
            super(view);

            // The platform ids title and icon are used, so item_claim_section must hold a TextView
            // and an ImageView with these ids, or the casts fail.
            View title = view.findViewById(android.R.id.title);

            this.title = (TextView) title;

            View icon = view.findViewById(android.R.id.icon);

            this.icon = (ImageView) icon;
        }
    }

    public final SectionClickListener delegate;

    public final DividerDecoration decoration;

    @Override
    public final ItemDecoration getDecoration() {
        return decoration;
    }

    @Override
    public final void bindItem(
            Object item,
            RecyclerView.ViewHolder holder) {
        // Both casts assume that every item is a ClaimSectionItem and that every holder came from
        // onCreateViewHolder below.
        ClaimSectionItem itemKey = (ClaimSectionItem) item;
        SectionViewHolder viewHolder =
                (SectionViewHolder) (holder);

        // A fresh listener is set on each bind, because a recycled holder would otherwise still
        // carry the item it showed before.
        viewHolder.itemView.setOnClickListener(
                new SwitchingClickListener(
                        this, itemKey, 1));
        // GONE rather than INVISIBLE, so rows that are complete reserve no space for the icon.
        viewHolder.icon.setVisibility(
                itemKey.incomplete
                ? View.VISIBLE
                : View.GONE);

        TextView title = viewHolder.title;
        Resources resources = getResources();

        InsuranceRequest.Item section =
                itemKey.section;

        // A null section yields a null label just as a section with a null label does, so both end
        // up with the fallback text below.
        String label =
                section == null
                ? null
                : section.label;

        // Sections without a name are shown as the photos section.
        if (label == null) {
            label = resources.
                    getString(R.string.btn_photos);
        }

        title.setText(label);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent) {
        View view =
                getLayoutInflater().inflate(R.layout.item_claim_section,
                        parent, false);

        return new SectionViewHolder(view);
    }

    public ClaimSectionAdapter(
            androidx.fragment.app.FragmentActivity fragment,
            SectionClickListener delegate) {
        super(fragment);

        this.delegate = delegate;

        Resources resources = getResources();
        // The divider inset is the material list-item left margin in pixels, read once when the
        // adapter is built.
        this.decoration =
                new DividerDecoration(resources,
                        resources.getDimensionPixelSize(
                                R.dimen.material_list_item_margin_left));
    }
}
