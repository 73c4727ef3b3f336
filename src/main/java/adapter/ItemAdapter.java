/*
 * Base for the per-class delegates that ClaimsSectionAdapter calls: onCreateViewHolder when it
 * needs a new holder, bindItem for each row, and getDecoration during the divider pass. Subclasses
 * reach resources and an inflater through the context given at construction.
 */
package adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ContextHolder;

/**
 * Renders the rows of one item class inside a ClaimsSectionAdapter: creates the view holder,
 * binds an item to it and names the divider decoration of those rows (none by default).
 */
public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> implements ContextHolder {

    protected final Context context;

    private final LayoutInflater layoutInflater;

    public ItemAdapter(Context context) {
        this.context = context;
        // The inflater is created once here and reused for every holder.
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public final Context getContext() {
        return context;
    }

    public final Resources getResources() {
        return context.getResources();
    }

    public final LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void bindItem(T item, VH viewHolder);

    public ItemDecoration getDecoration() {
        // Null means the dividers decoration draws nothing for these rows.
        return null;
    }
}
