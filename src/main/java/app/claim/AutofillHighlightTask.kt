package app.claim

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import widgetlabs.amv.service.R

/**
 * Briefly highlights the row of [field] if it's visible and then stores [value] in the form model.
 */
class AutofillHighlightTask(
    private val fragment: ClaimSectionFragment,
    private val field: FormSchema.FormField<*>,
    private val value: Any) :
        Runnable {
    override fun run() {
        val adapter = fragment.adapter
        val key: String = field.key
        val recyclerView = fragment.recyclerView
        if (adapter != null && recyclerView != null) {
            // locate the view holder if it's visible
            val position = fragment.findItemPosition(key, null)
            if (position != null) {
                // The same duration drives the fade and the delay before the old background is
                // restored, so the restore lands when the transition ends.
                val duration = 250
                val holder = recyclerView.findViewHolderForAdapterPosition(position) as? BaseFormFieldAdapter.FormViewHolder
                if (holder != null) {
                    // only rows of form fields are highlighted
                    val style = adapter.delegates[adapter.getItemViewType(position)]
                    if (style is BaseFormFieldAdapter<*, *>) {
                        val view = holder.itemView
                        val previousBackground: Drawable? = view.background
                        // previousBackground is read before the transition drawable replaces it,
                        // so the original background is the one restored.
                        view.postDelayed(SetBackgroundRunnable(holder, previousBackground), duration.toLong())
                        val drawable: TransitionDrawable = view.resources
                                .getDrawable(R.drawable.transition_autofill, null) as TransitionDrawable
                        drawable.isCrossFadeEnabled = true
                        drawable.startTransition(duration)
                        view.background = drawable
                    }
                }
            }
        }
        // store the value in the form model
        fragment.viewModel.setFieldValue(value, key, null)
    }

}
