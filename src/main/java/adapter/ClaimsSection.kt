/*
 * Holds the parts of one list section that ClaimsSectionAdapter.setSections turns into rows, in
 * this order: title, header, items or emptyView, footer, then focusedView. The fields are mutable,
 * but changes show only after setSections runs again.
 */
package adapter

import android.view.View

/**
 * One section of a ClaimsSectionAdapter list: an optional title and header view, the items (or
 * the empty view when there are none) and an optional footer view.
 */
open class ClaimsSection<T>(
    title: CharSequence? = null,
    header: View? = null,
    items: List<T>? = null,
    footer: View? = null,
) {
    @JvmField
    var title: CharSequence? = title

    @JvmField
    var header: View? = header

    @JvmField
    var items: List<T>? = items

    var footer: View? = footer

    /** Shown in place of the items while there are none. */
    var emptyView: View? = null

    /** A form's footer view (FormFragment.setFocusedView), shown as the section's last row. */
    @JvmField
    var focusedView: View? = null

    @JvmField
    var previousView: View? = null

    /**
     * Builds a section with no title and no footer.
     */
    constructor(header: View?, items: List<T>?) : this(null, header, items)
}

/** A section whose items may be of any class. */
typealias ItemList = ClaimsSection<Any?>
