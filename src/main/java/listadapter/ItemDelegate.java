package listadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDecoration;

/** adapter.ItemAdapter binding in bindViewHolder, with its decoration named getItemDecoration. */
public abstract class ItemDelegate extends adapter.ItemAdapter<Object, RecyclerView.ViewHolder> {

    public ItemDelegate(Context context) {
        super(context);
    }

    public abstract void bindViewHolder(Object item, RecyclerView.ViewHolder viewHolder);

    public ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        bindViewHolder(item, viewHolder);
    }

    @Override
    public final ItemDecoration getDecoration() {
        return getItemDecoration();
    }
}
