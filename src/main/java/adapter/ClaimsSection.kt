package adapter

import android.view.View

/**
 * One section of a ClaimsSectionAdapter list: an optional title and header view, the items (or
 * the empty view when there are none) and an optional footer view.
 */
open class ClaimsSection<T>(
    title: CharSequence? = null,
    view: View? = null,
    items: List<T>? = null,
    viewExtra: View? = null,
) {
    @JvmField
    var title: CharSequence? = title

    @JvmField
    var header: View? = view

    @JvmField
    var items: List<T>? = items

    var footer: View? = viewExtra

    /** Shown in place of the items while there are none. */
    var emptyView: View? = null

    /** A form's footer view (FormFragment.setFocusedView), shown as the section's last row. */
    @JvmField
    var focusedView: View? = null

    @JvmField
    var previousView: View? = null

    constructor(view: View?, items: List<T>?) : this(null, view, items)

    var view: View?
        get() = header
        set(value) {
            header = value
        }

    var headerView: View?
        get() = header
        set(value) {
            header = value
        }

    var footerView: View?
        get() = footer
        set(value) {
            footer = value
        }

    var button: View?
        get() = footer
        set(value) {
            footer = value
        }

    var photos: List<T>?
        get() = items
        set(value) {
            items = value
        }

    fun setHeader(header: View?) {
        this.header = header
    }

    fun setItems(items: List<T>?) {
        this.items = items
    }
}

/** A section whose items may be of any class. */
typealias ItemList = ClaimsSection<Any?>

/** The list of sections made of this one section alone. */
fun <T> ClaimsSection<T>.build(): List<ClaimsSection<T>> = listOf(this)
