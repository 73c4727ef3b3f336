package adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** ItemAdapter that binds in bindView and names its decoration getHelper. */
public abstract class ItemBinder<T, VH extends RecyclerView.ViewHolder> extends ItemAdapter<T, VH> {

    public ItemBinder(Context context) {
        super(context);
    }

    public abstract void bindView(T item, VH viewHolder);

    public abstract ItemDecoration getHelper();

    @Override
    public void bindItem(T item, VH viewHolder) {
        bindView(item, viewHolder);
    }

    @Override
    public final ItemDecoration getDecoration() {
        return getHelper();
    }
}
