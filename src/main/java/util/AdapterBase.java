package util;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** adapter.ItemAdapter whose rows are bound in bindViewHolder. */
public abstract class AdapterBase extends adapter.ItemAdapter<Object, RecyclerView.ViewHolder> {

    public AdapterBase(Context context) {
        super(context);
    }

    public abstract void bindViewHolder(Object item, RecyclerView.ViewHolder viewHolder);

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        bindViewHolder(item, viewHolder);
    }
}
