/*
 * A function object for a coroutine launch. Each invoke calls pickImage on the stored fragment
 * with the gallery source and hands on the continuation, so pickImage can suspend and resume the
 * launched coroutine. The result is pickImage's own, which may be the suspension marker.
 */
package app.claim;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The launched block of the photo documentation's gallery button: lets the user pick an image
 * from the gallery (DocumentsFragment.pickImage with the gallery as the source).
 */
public final class GalleryPickCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
	public final DocumentsFragment fragment;

	/** The completion is the one launch passes on each invoke; this one is not used. */
	public GalleryPickCoroutine(DocumentsFragment fragment, Continuation<? super Unit> completion) {
		this.fragment = fragment;
	}

	@Override
	public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
		return fragment.pickImage(DocumentsFragment.ImageSource.gallery, continuation);
	}
}
