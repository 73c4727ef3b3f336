package adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** ItemAdapter whose rows are bound in onBindViewHolder. */
public abstract class ItemAdapterDelegate extends ItemAdapter<Object, RecyclerView.ViewHolder> {

    public ItemAdapterDelegate(Context context) {
        super(context);
    }

    public abstract void onBindViewHolder(Object item, RecyclerView.ViewHolder viewHolder);

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        onBindViewHolder(item, viewHolder);
    }
}
