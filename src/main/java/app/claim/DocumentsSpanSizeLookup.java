/*
 * Span lookup for the documents grid that gives each Document item a single column and makes every
 * other item fill a whole row of spanCount columns.
 */
package app.claim;

import androidx.recyclerview.widget.GridLayoutManager;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	public final DocumentsFragment owner;
	public final int spanCount;


	/**
	 * spanCount has to equal the grid's column count for full-row items to fill exactly one row.
	 */
	public DocumentsSpanSizeLookup(DocumentsFragment fragment, int spanCount) {
		this.owner = fragment;
		this.spanCount = spanCount;
	}


	@Override
	public int getSpanSize(int position) {
		// Without an adapter this throws instead of returning a span. The position must be a valid
		// index into adapter.items.
		adapter.ClaimsSectionAdapter adapter = this.owner.listAdapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
			throw null;
		}
		// Photo items take one column, all other items span the whole row.
		return adapter.items.get(position) instanceof Document ? 1 : this.spanCount;
	}


}
