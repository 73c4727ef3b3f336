/*
 * Flattens ClaimsSection objects into one row list and serves it to a RecyclerView. A row that is
 * not a View gets, as its view type, the index of the ItemAdapter registered for its class. Each
 * View row gets a type of its own, counting up from VIEW_TYPE_START, and is shown as it is. Every
 * item class must be registered before setSections runs, or getItemViewType throws. The dividers
 * decoration, added on attach, asks each row's delegate for its ItemDecoration and asks
 * boundaryRule where the row's group starts and ends.
 */
package adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.BoundaryRule
import java.util.IdentityHashMap

/**
 * RecyclerView adapter that shows a list of sections. Each item is drawn by the ItemAdapter
 * registered for its class; views (section headers, footers, empty views, or views given as
 * items) are shown as rows of their own. Dividers come from the delegates' decorations, drawn
 * around the groups that boundaryRule marks.
 */
open class ClaimsSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows currently shown: the items and views of all sections, in order. */
    @JvmField
    val items: MutableList<Any> = ArrayList()

    var boundaryRule: BoundaryRule = BoundaryRule()

    /**
     * Runs parallel to delegates: the class at each index is drawn by the delegate at the same
     * index.
     */
    private val types = ArrayList<Class<*>>()

    /** The registered item adapters; a row's view type is its item adapter's index here. */
    @JvmField
    val delegates: MutableList<ItemAdapter<*, *>> = ArrayList()

    /** Every view row gets a view type of its own, so its holder is never given another view. */
    private val viewTypes = IdentityHashMap<View, Int>()

    /**
     * Keeps one TextView per distinct title text across setSections calls, so rebuilding the
     * sections reuses the title rows and their view types.
     */
    private val titleViews = HashMap<CharSequence, TextView>()

    private val dividers = object : RecyclerView.ItemDecoration() {
        private val bounds = Rect()

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                val holder = parent.getChildViewHolder(child)
                val position = holder.bindingAdapterPosition
                // Skips children that have no adapter position, such as rows being removed, and
                // positions past the end of the current list.
                if (position == RecyclerView.NO_POSITION || position >= items.size) continue
                val viewType = holder.itemViewType
                // View rows have types at or above VIEW_TYPE_START, beyond the end of delegates,
                // so they get null and no divider; delegates without a decoration get none either.
                val decoration = delegates.getOrNull(viewType)?.decoration ?: continue
                parent.getDecoratedBoundsWithMargins(child, bounds)
                val count = itemCount
                decoration.drawDivider(
                    canvas,
                    bounds,
                    boundaryRule.isFirstInSection(this@ClaimsSectionAdapter, count, position, viewType),
                    boundaryRule.isLastInSection(this@ClaimsSectionAdapter, count, position, viewType),
                    holder
                )
            }
        }
    }

    /**
     * Registering a class again replaces its delegate but keeps its index, so existing view types
     * stay valid.
     */
    fun register(type: Class<*>, delegate: ItemAdapter<*, *>) {
        val index = types.indexOf(type)
        if (index >= 0) {
            delegates[index] = delegate
        } else {
            types.add(type)
            delegates.add(delegate)
        }
    }

    fun setSections(sections: List<*>, recyclerView: RecyclerView) {
        items.clear()
        for (element in sections) {
            // Null entries are skipped; a non-null entry that is not a ClaimsSection throws
            // ClassCastException.
            val section = element as ClaimsSection<*>? ?: continue
            section.title?.let { items.add(titleView(it, recyclerView)) }
            section.header?.let { items.add(it) }
            // Null items are dropped, so a section holding only nulls counts as empty and shows
            // its emptyView.
            val sectionItems = section.items?.filterNotNull().orEmpty()
            if (sectionItems.isEmpty()) {
                section.emptyView?.let { items.add(it) }
            } else {
                items.addAll(sectionItems)
            }
            section.footer?.let { items.add(it) }
            // FormFragment.setFocusedView hands its form's footer (e.g. the "next" button) here.
            section.focusedView?.let { items.add(it) }
        }
        notifyDataSetChanged()
    }

    /** Lists without a layout manager of their own show their rows one below the other. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        // Paired with the removal on detach, so the decoration does not stay on a RecyclerView
        // this adapter no longer serves.
        recyclerView.addItemDecoration(dividers)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(dividers)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is View) {
            // Types are handed out by identity and never freed. The first View seen gets 65536 and
            // the next 65537, and a View seen again keeps its type even after setSections.
            return viewTypes.getOrPut(item) { VIEW_TYPE_START + viewTypes.size }
        }
        // An exact class match wins; otherwise the first registered superclass or interface the
        // item is an instance of is used, in registration order.
        val index = types.indexOf(item.javaClass)
        if (index >= 0) return index
        val assignable = types.indexOfFirst { it.isInstance(item) }
        check(assignable >= 0) { "No item adapter registered for ${item.javaClass.name}" }
        return assignable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType < VIEW_TYPE_START) {
            return delegates[viewType].onCreateViewHolder(parent)
        }
        // Finds the View that owns this type by a linear scan, then detaches it from any previous
        // parent, since a View can have only one parent.
        val view = viewTypes.entries.first { it.value == viewType }.key
        (view.parent as? ViewGroup)?.removeView(view)
        return ViewRowHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        // View rows are shown as they are; only delegate rows are bound.
        if (viewType < VIEW_TYPE_START) {
            (delegates[viewType] as ItemAdapter<Any, RecyclerView.ViewHolder>).bindItem(items[position], holder)
        }
    }

    private fun titleView(title: CharSequence, recyclerView: RecyclerView): TextView =
        titleViews.getOrPut(title) { TextView(recyclerView.context).apply { text = title } }

    private class ViewRowHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        /**
         * 2^16 = 65536, so delegate indices stay below it while fewer than 65536 delegates are
         * registered, and both kinds of view type share one int range.
         */
        const val VIEW_TYPE_START = 1 shl 16
    }
}
