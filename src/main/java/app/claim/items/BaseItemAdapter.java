package app.claim.items;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDecoration;

/** adapter.ItemAdapter with createViewHolder, bindView and getItemDecoration. */
public abstract class BaseItemAdapter extends adapter.ItemAdapter<Object, RecyclerView.ViewHolder> {

    public BaseItemAdapter(Context context) {
        super(context);
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindView(Object item, RecyclerView.ViewHolder viewHolder);

    public ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        bindView(item, viewHolder);
    }

    @Override
    public final ItemDecoration getDecoration() {
        return getItemDecoration();
    }
}
