package app.claim;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeLookup extends GridLayoutManager.c_2 {

	public final PhotoDocumentFragment owner;
	public final int spanCount;


	public SpanSizeLookup(PhotoDocumentFragment photoDocumentFragment, int spanCount) {
		this.owner = photoDocumentFragment;
		this.spanCount = spanCount;
	}


	@Override
	public int c(int position) {
		// Without an adapter this throws instead of returning a span. The position must be a valid
		// index into adapter.a.
		n4.b_2 adapter = this.owner.listAdapter;
		if (adapter == null) {
			s1.a_2.z("listAdapter");
			throw null;
		}
		// Photo items take one column, all other items span the whole row.
		return adapter.a.get(position) instanceof PhotoItem ? 1 : this.spanCount;
	}


}
