/*
 * Binds a list of photo files to square image cells in a RecyclerView and forwards taps to a
 * Listener. Each cell's height is set to the screen width in pixels, and Picasso loads the photo
 * at that size, center-cropped. A photo's source is its path resolved against the file manager's
 * cache directory. That file is stored as a tag on the image view, so rebinding a cell to the same
 * source skips a new load.
 */
package app.claim;

import adapter.ItemAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.RequestCreator;

import app.support.ClaimFormUtils;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

import java.io.File;

public final class ClaimPhotoAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {
    
    public final Listener delegate;
    public final boolean removable;
    /**
     * Screen width in pixels, read once at construction. It serves as both the cell height and the
     * decode size.
     */
    public final int imageWidth;

    public ClaimPhotoAdapter(final Context context, final Listener delegate, final boolean removable) {
        super(context);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        this.removable = removable;
        this.imageWidth = this.getResources().getDisplayMetrics().widthPixels;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup group) {
        Intrinsics.checkNotNullParameter(group, "parent");
        final View view = this.getLayoutInflater().inflate(R.layout.item_claim_photo, group, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026aim_photo, parent, false)");
        final RecyclerView.ViewHolder viewHolder = new PhotoViewHolder(view);
        // Only the height is forced here. The width comes from the inflated layout.
        viewHolder.itemView.getLayoutParams().height = this.imageWidth;
        return viewHolder;
    }

    public void bindItem(final Object o, final RecyclerView.ViewHolder viewHolder) {
        final File file = (File)o;
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "viewHolder");
        // The component provider supplies both the file manager for the cache directory and the
        // Picasso instance used below.
        final ComponentProvider components = ClaimFormUtils.resolveRepository(this);
        photoViewHolder.itemView.setOnClickListener(new ItemClickListener(this, file, 1));
        if (!this.removable) {
            photoViewHolder.removeButton.setOnClickListener(new SwitchingClickListener(this, file, 0));
        }
        final File source = new File(components.getFileManager().getCachedDirectory(), file.getPath());
        // If the tag already holds an equal File, the earlier request is left as it is and nothing
        // reloads. Setting the tag before the load lets a quick rebind to the same source see the
        // match.
        if (!Intrinsics.areEqual(source, photoViewHolder.imageView.getTag(R.id.tag_source))) {
            photoViewHolder.imageView.setTag(R.id.tag_source, source);
            // The background is hidden before each new load.
            photoViewHolder.background.setVisibility(View.GONE);
            final RequestCreator request = components.getPicasso().load(source);
            request.error(R.drawable.ic_broken_image_black_24);
            // Decoding at imageWidth × imageWidth with centerCrop fills the square cell. For
            // example, a 1080 px wide screen gives a 1080 × 1080 bitmap.
            request.resize(this.imageWidth, this.imageWidth);
            request.centerCrop();
            request.into(photoViewHolder.imageView, new ImageLoadCallback(this, photoViewHolder));
        }
    }

    /**
     * Callbacks for a tap on a photo and a tap on its remove control. Each receives the adapter
     * and the photo's File.
     */
    public interface Listener
    {
        void onPhotoClick(final ClaimPhotoAdapter adapter, final File photo);

        void onRemoveClick(final ClaimPhotoAdapter adapter, final File photo);
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder
    {
        public final View removeButton;
        public final View background;
        public final ImageView imageView;

        /**
         * Each checkNotNull throws if item_claim_photo lacks btn_remove, background or
         * android.R.id.icon. The last view must also be an ImageView, or the cast fails.
         */
        public PhotoViewHolder(final View view) {
            super(view);
            final View removeButton = view.findViewById(R.id.btn_remove);
            Intrinsics.checkNotNull(removeButton);
            this.removeButton = removeButton;
            final View background = view.findViewById(R.id.background);
            Intrinsics.checkNotNull(background);
            this.background = background;
            final View imageView = view.findViewById(android.R.id.icon);
            Intrinsics.checkNotNull(imageView);
            this.imageView = (ImageView)imageView;
        }
    }
}
