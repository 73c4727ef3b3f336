package app.claim

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemAdapterDelegate as BaseItemAdapter
import app.support.ClaimFormUtils
import java.io.File
import widgetlabs.amv.service.R

class PhotoGridAdapter2 (
    activity: FragmentActivity,
    @JvmField val delegate: OnPhotoClickListener
) : BaseItemAdapter(activity) {
    val columnCount = resources.getInteger(R.integer.photo_grid_column_count)
    /**
     * Square cell edge comes from splitting the screen width evenly with truncation, e.g. 1080 px
     * over 3 columns gives 360 px.
     */
    val itemSize = resources.displayMetrics.widthPixels / columnCount

    override fun onBindViewHolder(
        item: Any,
        viewHolder: RecyclerView.ViewHolder
    ) {
        val document = item as Document2
        val holder = viewHolder as PhotoViewHolder
        val repository = with(ClaimFormUtils) { this@PhotoGridAdapter2.resolveRepository() }
        // The listener is re-set on every bind, so a recycled holder reports the document it now
        // shows.
        holder.thumbnail.setOnClickListener(ItemClickListener(this, document, 3))

        /* reload the image only when the bound source changed */
        if (document.file != holder.thumbnail.getTag(R.id.tag_source)) {
            // The tag is stored before loading, so a later bind with the same file skips the
            // reload.
            holder.thumbnail.setTag(R.id.tag_source, document.file)

            // Only the file name is kept; the directory always comes from the repository path.
            val file: File = File(
                repository.store.documentsDirectory.path,
                document.file.name
            )
            repository.picasso
                .load(file)
                .error(R.drawable.ic_broken_image_black_24)
                .resize(itemSize, itemSize)
                .centerCrop()
                .into(holder.thumbnail)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(
            R.layout.item_photo_documentation,
            parent,
            false)

        val holder: RecyclerView.ViewHolder = PhotoViewHolder(view)

        // Row height equals the computed cell edge, so every row has the same height.
        holder.itemView.layoutParams.height = itemSize

        return holder
    }

    fun interface OnPhotoClickListener {
        fun onPhotoClick(adapter: PhotoGridAdapter2, document: Document2)
    }

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail = view
            .findViewById<View>(android.R.id.icon) as ImageView
    }
}
