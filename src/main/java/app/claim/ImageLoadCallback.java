/*
 * Reacts to the end of a Picasso image load for one photo row. Whether the load succeeds or fails,
 * the row's background is made visible unless the adapter is in removable mode, where the
 * background is left unchanged.
 */
package app.claim;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadCallback implements com.squareup.picasso.Callback {

	public final ClaimPhotoAdapter.PhotoViewHolder holder;
	public final ClaimPhotoAdapter presenter;

	public ImageLoadCallback(ClaimPhotoAdapter presenter, ClaimPhotoAdapter.PhotoViewHolder holder) {
		this.presenter = presenter;
		this.holder = holder;
	}

	@Override
	public void onSuccess() {
		if (!presenter.removable) {
			holder.background.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onError(Exception exception) {
		Intrinsics.checkNotNullParameter(exception, "e");
		if (!presenter.removable) {
			holder.background.setVisibility(View.VISIBLE);
		}
	}
}
