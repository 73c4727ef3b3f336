package n4;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** adapter.ItemAdapter whose rows are made in createViewHolder and bound in bindViewHolder. */
public abstract class ItemAdapter extends adapter.ItemAdapter<Object, RecyclerView.ViewHolder> {

    public ItemAdapter(Context context) {
        super(context);
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(Object item, RecyclerView.ViewHolder viewHolder);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        bindViewHolder(item, viewHolder);
    }
}
