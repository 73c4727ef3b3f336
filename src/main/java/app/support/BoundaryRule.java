/*
 * Decides whether a row begins or ends a group by comparing its view type with its neighbours.
 */
package app.support;

import adapter.ClaimsSectionAdapter;

/**
 * Tells ClaimsSectionAdapter where a group of rows starts and ends, so that dividers are drawn
 * around it. By default a group is a run of neighbouring rows of the same view type.
 */
public class BoundaryRule {

    public boolean isFirstInSection(ClaimsSectionAdapter adapter, int itemCount, int position, int viewType) {
        // For example, with view types A, A, B, position 1 is not first, and position 2 is both
        // first and last. itemCount is not used here.
        return position == 0 || adapter.getItemViewType(position - 1) != viewType;
    }

    public boolean isLastInSection(ClaimsSectionAdapter adapter, int itemCount, int position, int viewType) {
        return position == itemCount - 1 || adapter.getItemViewType(position + 1) != viewType;
    }
}
