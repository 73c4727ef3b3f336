/*
 * Decides where sections start and end in a claims list, so that a run of consecutive FormField
 * items forms one group. Other items defer to BoundaryRule.
 */
package app.claim;

import app.support.BoundaryRule;
import adapter.ClaimsSectionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SectionBoundaryRule extends BoundaryRule {
	@Override
	public final boolean isLastInSection(ClaimsSectionAdapter claimsSectionAdapter, int itemCount, int position, int viewType) {
		Intrinsics.checkNotNullParameter(claimsSectionAdapter, "listAdapter");
		
		// The final position is checked first, so the read of position + 1 below never goes past
		// the end.
		if (position == itemCount - 1) {
			return true;
		} else if (!(claimsSectionAdapter.items.get(position) instanceof FormField)) {
			return super.isLastInSection(claimsSectionAdapter, itemCount, position, viewType);
		} else {
			return !(claimsSectionAdapter.items.get(position + 1) instanceof FormField);
		}
	}
	
	public SectionBoundaryRule() {
	}
	
	@Override
	public final boolean isFirstInSection(ClaimsSectionAdapter claimsSectionAdapter, int itemCount, int position, int viewType) {
		Intrinsics.checkNotNullParameter(claimsSectionAdapter, "listAdapter");
		
		if (position == 0) {
			return true;
		} else if (!(claimsSectionAdapter.items.get(position) instanceof FormField)) {
			return super.isFirstInSection(claimsSectionAdapter, itemCount, position, viewType);
		} else {
			// For items [header, field, field, header], position 1 is first because position 0 is
			// no FormField, and position 2 is last because position 3 is none.
			return !(claimsSectionAdapter.items.get(position - 1) instanceof FormField);
		}
	}
}
