package adapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/** adapter.ItemAdapter whose rows are bound in bindViewHolder. */
public abstract class ItemBinder extends adapter.ItemAdapter<Object, RecyclerView.ViewHolder> {

    public ItemBinder(Context context) {
        super(context);
    }

    public final LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    public abstract void bindViewHolder(Object item, RecyclerView.ViewHolder viewHolder);

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        bindViewHolder(item, viewHolder);
    }
}
