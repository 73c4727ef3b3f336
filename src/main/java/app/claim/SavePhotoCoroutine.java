/*
 * Saves a photo to a destination file as a coroutine body. If the intent carries a data URI, the
 * content behind it is streamed into the destination through the content resolver; otherwise the
 * source file is copied there. create builds a fresh instance with the same inputs for each run,
 * and invoke runs it at once, since the body never suspends. Any failure, checked or unchecked,
 * reaches the caller unchanged.
 */
package app.claim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@DebugMetadata(c = "app.ClaimPhotosFragment$savePhoto$2", f = "ClaimPhotosFragment.kt", l = { }, m = "invokeSuspend")
public final class SavePhotoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File destination;
    public final Context context;
    public final Intent intent;
    public final File source;

    public SavePhotoCoroutine(final Intent intent, final Context context, final File source, final File destination, final Continuation<? super SavePhotoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.intent = intent;
        this.context = context;
        this.source = source;
        this.destination = destination;
    }

    public final Continuation<Unit> create(final Object scope, final Continuation<?> continuation) {
        final SavePhotoCoroutine savePhotoCoroutine;
        // Each run gets its own instance bound to the new continuation, and the captured intent,
        // context and files are shared by reference.
        savePhotoCoroutine = new SavePhotoCoroutine(this.intent, this.context, this.source, this.destination, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) savePhotoCoroutine;
    }

    public final Object invoke(final Object scope, final Object continuation) {
        return ((SavePhotoCoroutine) (Object) this.create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object result) {
        try {
            ResultKt.throwOnFailure(result);
            final Intent intent = this.intent;
            // A null intent, or one without data, falls through to the file copy below.
            final Uri uri = (intent != null) ? intent.getData() : null;
            if (uri != null) {
                final InputStream openInputStream;
                // A null stream from openInputStream becomes an IllegalStateException that names
                // the URI.
                if ((openInputStream = this.context.getContentResolver().openInputStream(uri)) == null) {
                    throw new IllegalStateException("Cannot access data: " + uri);
                }
                // copy the picked content into the destination file, closing both streams
                Throwable inputError = null;
                try {
                    final FileOutputStream outputStream = new FileOutputStream(this.destination);
                    Throwable outputError = null;
                    try {
                        // Copies in chunks of 8192 bytes until the input is exhausted.
                        ByteStreamsKt.copyTo(openInputStream, outputStream, 8192);
                    } catch (Throwable e) {
                        outputError = e;
                        throw e;
                    } finally {
                        // closeFinally closes the stream; if the copy failed, it attaches any
                        // close error to that failure instead of replacing it.
                        CloseableKt.closeFinally(outputStream, outputError);
                    }
                } catch (Throwable e) {
                    inputError = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(openInputStream, inputError);
                }
                return Unit.INSTANCE;
            }
            // With overwrite set to false, the copy fails if the destination already exists, so
            // the destination must not exist yet.
            FilesKt.copyTo(this.source, this.destination, false, ConstantsKt.DEFAULT_BUFFER_SIZE);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Routing through sneakyThrow lets checked I/O exceptions leave invokeSuspend, which
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any exception unchanged, checked ones included
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
