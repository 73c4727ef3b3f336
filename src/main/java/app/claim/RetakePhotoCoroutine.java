/*
 * Function2 wrapper that a coroutine builder can launch: invoke calls the Kotlin retakePhoto for
 * the stored fragment, with the continuation it is given.
 */
package app.claim;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block for the parking reminder's photo buttons; see RetakePhotoCoroutineKt.retakePhoto.
 */
public final class RetakePhotoCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ParkingReminderFragment fragment;

    /**
     * The continuation passed in is dropped; only the fragment is kept.
     */
    public RetakePhotoCoroutine(ParkingReminderFragment fragment, Continuation<?> continuation) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return RetakePhotoCoroutineKt.retakePhoto(fragment, continuation);
    }
}
