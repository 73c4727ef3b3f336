package adapters;

import android.content.Context;
import android.view.LayoutInflater;

/** adapter.ItemAdapterDelegate that also names its inflater getInflater. */
public abstract class BaseListAdapter extends adapter.ItemAdapterDelegate {

    public BaseListAdapter(Context context) {
        super(context);
    }

    public final LayoutInflater getInflater() {
        return getLayoutInflater();
    }
}
