/*
 * Shows ServiceCenter items in a RecyclerView through the ItemAdapter base. Each row comes from
 * item_service_center and has a title and a subtitle. bindItem casts the item and holder, attaches
 * an ItemClickListener built from this adapter and the item, and copies the two texts across. The
 * constructor keeps the click delegate and builds a DividerDecoration, which getDecoration
 * returns.
 */
package app.claim;

import adapter.ItemAdapter;
import adapter.ItemDecoration;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import widgetlabs.amv.service.R;

public final class ServiceCenterAdapter
        extends ItemAdapter<Object, RecyclerView.ViewHolder> {

    public interface ServiceCenterClickListener {
        void onServiceCenterClick(
                ServiceCenterAdapter adapter,
                ServiceCenter serviceCenter);
    }

    public static final class ServiceCenterViewHolder
            extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public ServiceCenterViewHolder(
                View view) {
            super(view);

            // text1 and text2 are platform ids, so item_service_center must define TextViews with
            // both of them, or the casts fail.
            View title = view.findViewById(
                    android.R.id.text1);
            this.title = (TextView) title;

            View subtitle = view.findViewById(
                    android.R.id.text2);
            this.subtitle = (TextView) subtitle;
        }
    }

    public final ServiceCenterClickListener delegate;
    public final DividerDecoration decoration;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent) {
        View view =
                getLayoutInflater().inflate(
                        R.layout.item_service_center, parent, false);

        return new ServiceCenterViewHolder(view);
    }

    @Override
    public final void bindItem(
            Object item,
            RecyclerView.ViewHolder holder) {
        // Both casts assume that the items are ServiceCenter objects and that the holders were
        // created by onCreateViewHolder.
        ServiceCenter serviceCenter =
                (ServiceCenter) item;

        ServiceCenterViewHolder viewHolder =
                (ServiceCenterViewHolder) holder;

        // A new listener is attached on each bind so that a recycled row reports the service
        // center it now shows.
        viewHolder.itemView.setOnClickListener(
                new ItemClickListener(
                        this, serviceCenter, 8));

        viewHolder.title.setText(serviceCenter.title);
        viewHolder.subtitle.setText(serviceCenter.subtitle);
    }

    @Override
    public final ItemDecoration getDecoration() {
        return decoration;
    }

    public ServiceCenterAdapter(
            androidx.fragment.app.FragmentActivity activity,
            ServiceCenterAdapter.
                    ServiceCenterClickListener delegate) {
        super(activity);
        this.delegate = delegate;

        Resources resources = getResources();
        // The divider inset comes from material_list_icon_text_left, not from the list-item margin
        // that ClaimSectionAdapter uses.
        this.decoration = new DividerDecoration(resources,
        resources.getDimensionPixelSize(
                R.dimen.material_list_icon_text_left));
    }
}
