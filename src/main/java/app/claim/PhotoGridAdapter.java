/*
 * Recycler adapter that shows Document items as a grid of photo thumbnails in cells of height
 * itemSize. bindItem loads each document's file from the store's documents directory through
 * Picasso, resized to itemSize by itemSize and center-cropped. A tag on the thumbnail remembers
 * the last file requested, so rebinding the same item skips a new load.
 */
package app.claim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import adapter.ItemAdapter;
import kotlin.io.FilesKt;
import com.squareup.picasso.RequestCreator;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class PhotoGridAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {

    public final OnPhotoClickListener listener;
    /**
     * Screen width in pixels divided by the photo_grid_column_count integer, with the remainder
     * truncated: 1080 px over 3 columns gives 360, and over 4 gives 270. It is computed once, in
     * the constructor.
     */
    public final int itemSize;

    public interface OnPhotoClickListener {
        void onPhotoClick(PhotoGridAdapter adapter, Document item);
    }

    public PhotoGridAdapter(Context context, OnPhotoClickListener delegate) {
        super(context);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.listener = delegate;
        this.itemSize = context.getResources().getDisplayMetrics().widthPixels / context.getResources().getInteger(R.integer.photo_grid_column_count);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = this.getLayoutInflater().inflate(R.layout.item_selectable_photo, parent, false);
        // Sets the row height to itemSize before the holder is built, overriding the layout's own
        // height.
        view.getLayoutParams().height = this.itemSize;
        return new PhotoViewHolder(view);
    }

    @Override
    public final void bindItem(Object o, RecyclerView.ViewHolder viewHolder) {
        final Document item = (Document) o;
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "viewHolder");
        final ComponentProvider context = app.support.ClaimFormUtils.resolveRepository(this);
        // A new click listener is attached on every bind, so a recycled view always refers to the
        // item it currently shows.
        photoViewHolder.itemView.setOnClickListener(new SwitchingClickListener(this, item, 5));
        File file = FilesKt.resolve(context.getStore().getDocumentsDirectory(), item.file);
        // Only reload the thumbnail when the view shows a different file
        if (!Intrinsics.areEqual(file, photoViewHolder.thumbnail.getTag(R.id.tag_source))) {
            photoViewHolder.thumbnail.setTag(R.id.tag_source, file);
            RequestCreator request = context.getPicasso().load(new File(context.getStore().getDocumentsDirectory(), item.file.getPath()));
            // On failure Picasso shows the broken-image drawable. The tag is already set, so the
            // same failed file is not retried on rebind.
            request.error(R.drawable.ic_broken_image_black_24);
            int size = this.itemSize;
            request.resize(size, size);
            request.centerCrop();
            request.into(photoViewHolder.thumbnail, null);
        }
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        public PhotoViewHolder(View view) {
            super(view);
            View icon = view.findViewById(android.R.id.icon);
            // The item layout must contain a view with id android.R.id.icon, or construction
            // throws; the cast then requires that view to be an ImageView.
            Intrinsics.checkNotNull(icon);
            this.thumbnail = (ImageView)icon;
        }
    }
}
