/*
 * List adapter over AttachmentSource values, built on ItemAdapter and the icon-and-text row holder
 * of IconTextAdapter. Each bind attaches an AdapterItemClickListener carrying this adapter, the
 * source and kind 0. SourceListener receives the chosen source together with the adapter that
 * showed it.
 */
package app.claim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import widgetlabs.amv.service.R;

/**
 * Shows the ways to add a photo (camera, gallery, photo documentation) as icon-and-title rows.
 * A tap hands the chosen source to the delegate.
 */
public final class PhotoSourceAdapter extends ItemAdapter<AttachmentSource, IconTextAdapter.IconTextViewHolder> {

    public interface SourceListener {
        void onSourceSelected(PhotoSourceAdapter adapter, AttachmentSource source);
    }

    public final SourceListener delegate;

    public PhotoSourceAdapter(Context context, SourceListener delegate) {
        super(context);
        this.delegate = delegate;
    }

    @Override
    public IconTextAdapter.IconTextViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = getLayoutInflater().inflate(R.layout.item_icon_text, parent, false);
        return new IconTextAdapter.IconTextViewHolder(view);
    }

    @Override
    public void bindItem(AttachmentSource source, IconTextAdapter.IconTextViewHolder viewHolder) {
        // Set on every bind, so a recycled row reports the source it shows now.
        viewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, source, 0));
        // A switch on a null enum throws NullPointerException. Every source other than camera and
        // gallery falls to default, so a new AttachmentSource constant would show the photo
        // documentation icon and title.
        switch (source) {
            case camera:
                viewHolder.iconView.setImageResource(android.R.drawable.ic_menu_camera);
                viewHolder.titleView.setText(R.string.lbl_capture_photo);
                break;
            case gallery:
                viewHolder.iconView.setImageResource(android.R.drawable.ic_menu_gallery);
                viewHolder.titleView.setText(R.string.lbl_gallery);
                break;
            default:
                viewHolder.iconView.setImageResource(R.drawable.ic_photo_documentation);
                viewHolder.titleView.setText(R.string.ttl_photoDocumentation);
                break;
        }
    }
}
