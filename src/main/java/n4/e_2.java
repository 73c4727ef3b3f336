package n4;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import adapter.ItemDecoration;

/** ItemAdapter under its short names: b creates, a binds, c is the decoration, d/e the inflater/resources. */
public abstract class e_2 extends ItemAdapter<Object, RecyclerView.ViewHolder> {

    public e_2(Context context) {
        super(context);
    }

    public abstract void a(Object item, RecyclerView.ViewHolder viewHolder);

    public abstract RecyclerView.ViewHolder b(ViewGroup parent);

    public a_2 c() {
        return null;
    }

    public final LayoutInflater d() {
        return getLayoutInflater();
    }

    public final Resources e() {
        return getResources();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return b(parent);
    }

    @Override
    public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
        a(item, viewHolder);
    }

    @Override
    public final ItemDecoration getDecoration() {
        return c();
    }
}
