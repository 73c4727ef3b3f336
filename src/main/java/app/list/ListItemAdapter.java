package app.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** adapter.ItemAdapter with createViewHolder and bindView. */
public abstract class ListItemAdapter extends adapter.ItemAdapter<Object, RecyclerView.ViewHolder> {

    public ListItemAdapter(Context context) {
        super(context);
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindView(Object item, RecyclerView.ViewHolder viewHolder);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        bindView(item, viewHolder);
    }
}
