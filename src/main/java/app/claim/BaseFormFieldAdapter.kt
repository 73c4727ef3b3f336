/*
 * Shared base for form row adapters inside ClaimsSectionAdapter. bindItem leads to bindField,
 * which indents each row by its item's index, sets click handling from interactivity and shapes
 * the indicator icon. Subclasses supply createViewHolder and may extend bindField. Every row gets
 * the same FormDividerDecoration, and clicks go to the FormItemDelegate, with the removal icon
 * reaching it through AdapterItemClickListener.
 */
package app.claim

import adapter.ItemAdapter
import adapter.ItemDecoration
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import widgetlabs.amv.service.R

/** Adapter for form fields sorted into indentation sections. */
abstract class BaseFormFieldAdapter<Item: FormField<*>, TViewHolder: BaseFormFieldAdapter.FormViewHolder>(
    context: Context,
    @JvmField val delegate: FormItemDelegate<Item>,
    @JvmField val interactivity: Interactivity
): ItemAdapter<Item, TViewHolder>(context) {

    /**
     * Created once per adapter and returned for every row, so all rows of this adapter share one
     * decoration.
     */
    private val helper = FormDividerDecoration(context.resources)

    /** For callers that give the interactivity as its number: 1 SELECT, 2 COMPLEX, 3 NONE. */
    constructor(context: Context, delegate: FormItemDelegate<Item>, interactivity: Int) :
        this(context, delegate, Interactivity.values()[interactivity - 1])

    /**
     * The dividers pass of ClaimsSectionAdapter asks for this, so form rows always get
     * FormDividerDecoration lines.
     */
    final override fun getDecoration(): ItemDecoration = helper

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateViewHolder(parent: ViewGroup): TViewHolder = createViewHolder(parent) as TViewHolder

    /**
     * ClaimsSectionAdapter.onBindViewHolder reaches this for every form row.
     */
    override fun bindItem(item: Item, viewHolder: TViewHolder) = bindField(item, viewHolder)

    open fun bindFormField(item: Item, viewHolder: TViewHolder) = bindField(item, viewHolder)

    /** Rows with an input field override this to take the focus; others have nothing to focus. */
    open fun requestFocusIfNeeded(item: Item, viewHolder: TViewHolder) {
    }

    /** Binds what every form row shares: indentation, click handling and the indicator icon. */
    open fun bindField(item: Item, viewHolder: TViewHolder) {
        // Base left inset, also used for the indicator icon's margin below.
        val defaultMargin = getResources().getDimensionPixelSize(R.dimen.material_list_item_margin_left)
        // Each indentation level adds one indent step. For example, a base of 16 px, a step of 24
        // px and index 2 give 16 + 2 * 24 = 64 px.
        val margin = defaultMargin + item.index * (context.getResources()
            .getDimensionPixelSize(R.dimen.form_field_indented_padding))
        // Only the left padding changes. Layouts without a content view skip indentation.
        viewHolder.contentLayout?.also {
            it.setPadding(margin, it.paddingTop, it.paddingRight, it.paddingBottom)
        }
        // Every branch sets or clears the listener because view holders are reused. A stale
        // listener from another item would otherwise remain.
        when (interactivity) {
            Interactivity.SELECT -> {
                viewHolder.itemView.setOnClickListener(ItemClickListener(this, item, 6))
            }
            Interactivity.COMPLEX -> {
                viewHolder.itemView.setOnClickListener(ItemActionListener(this, item, viewHolder))
            }
            Interactivity.NONE -> {
                viewHolder.itemView.setOnClickListener(null)
                // setOnClickListener makes a view clickable even when given null, so clickable is
                // turned off again afterwards.
                viewHolder.itemView.isClickable = false
            }
        }
        viewHolder.indicatorIcon?.also {
            // Optional top-level items show no indicator. Required items and nested items always
            // show one.
            if (item.index == 0 && !item.required) {
                it.visibility = View.GONE
            } else {
                // The icon's layout params must be MarginLayoutParams, or this cast throws
                // ClassCastException.
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                val innerMargin = getResources().getDimensionPixelSize(R.dimen.material_list_item_margin_left)
                // The icon sits one indentation step before the content. For index 2 with the
                // values above it is 16 + 1 * 24 = 40 px.
                params.leftMargin = innerMargin + (item.index - 1) * (context.getResources()
                    .getDimensionPixelSize(R.dimen.form_field_indented_padding))
                // Required items show a removal icon aligned to the top. Optional nested items
                // show an arrow shifted down by the arrow margin.
                params.topMargin = if (item.required) 0 else getResources().getDimensionPixelOffset(
                    R.dimen.form_field_indentation_arrow_margin
                )
                // Setting the params back makes the view apply the new margins.
                it.setLayoutParams(params)
                it.visibility = View.VISIBLE
                // Colour filter, image and listener are reset in both branches so a reused view
                // does not keep the other state.
                if (item.required) {
                    it.setColorFilter(getResources().getColor(R.color.amv_red))
                    it.setImageResource(R.drawable.ic_remove_circle_black_18)
                    // Index 5 makes AdapterItemClickListener call delegate.onItemLongClick for
                    // this field.
                    it.setOnClickListener(AdapterItemClickListener(this, item, 5))
                } else {
                    it.clearColorFilter()
                    it.setImageResource(R.drawable.ic_indentation_18)
                    it.setOnClickListener(null)
                    // Turned off for the same reason as in the NONE branch above.
                    it.isClickable = false
                }
            }
        }
    }

    /**
     * By default only the item is forwarded. Subclasses can override this to use the view holder.
     */
    open fun dispatchItemClick(item: Item, viewHolder: TViewHolder) {
        delegate.onItemClick(this, item)
    }

    /**
     * Receives this adapter's clicks: onItemClick comes from dispatchItemClick and onItemLongClick
     * from the removal icon.
     */
    interface FormItemDelegate<Item: FormField<*>> {
        fun onItemClick(
            adapter: BaseFormFieldAdapter<out Item, *>,
            item: FormField<*>
        )
        fun onItemChanged(
            adapter: BaseFormFieldAdapter<out Item, *>,
            item: FormField<*>,
            value: Any?
        )
        fun onItemLongClick(
            adapter: BaseFormFieldAdapter<out Item, *>,
            item: FormField<*>
        )
    }

    /**
     * Layouts may pass null for either view.
     */
    open class FormViewHolder(
        view: View,
        @JvmField val contentLayout: LinearLayout?,
        val indicatorIcon: ImageView?
    ) : RecyclerView.ViewHolder(view)
}
