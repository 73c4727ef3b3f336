/*
 * Java form of a suspend lambda: invoke runs capturePhoto for the stored fragment with the
 * continuation passed to that call.
 */
package app.claim;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block for the parking reminder's photo buttons; see CapturePhotoCoroutineKt.capturePhoto.
 */
public final class CapturePhotoCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ParkingReminderFragment fragment;

    /**
     * The continuation given here is not kept; invoke uses the one passed at each call.
     */
    public CapturePhotoCoroutine(ParkingReminderFragment fragment, Continuation<?> continuation) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return CapturePhotoCoroutineKt.capturePhoto(fragment, continuation);
    }
}
