package recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDecoration;

/** adapter.ItemAdapter with createViewHolder and getItemDecoration; onBindViewHolder binds too. */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends adapter.ItemAdapter<T, VH> {

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    public abstract VH createViewHolder(ViewGroup parent);

    public ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public final void onBindViewHolder(T item, VH viewHolder) {
        bindItem(item, viewHolder);
    }

    @Override
    public final ItemDecoration getDecoration() {
        return getItemDecoration();
    }
}
