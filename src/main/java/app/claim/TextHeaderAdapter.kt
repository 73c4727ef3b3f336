/*
 * Binds header items to a TextView inflated from the list header layout, showing each header's
 * title as the text.
 */
package app.claim

import adapter.ItemAdapter
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import widgetlabs.amv.service.R

class TextHeaderAdapter(context: Context) : ItemAdapter<Any, RecyclerView.ViewHolder>(context) {

    class HeaderViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.text_list_header, parent, false) as TextView
        return HeaderViewHolder(view)
    }

    override fun bindItem(item: Any, viewHolder: RecyclerView.ViewHolder) {
        // The casts are unchecked: an item that isn't a HeaderItem, or a holder from elsewhere,
        // throws ClassCastException.
        item as HeaderItem
        viewHolder as HeaderViewHolder

        val textView = viewHolder.textView

        textView.text = item.title
    }
}
