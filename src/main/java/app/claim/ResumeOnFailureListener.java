/*
 * Turns a Play services Task failure into a coroutine failure. onFailure resumes the held
 * continuation with the exception, so the suspended caller sees it thrown.
 */
package app.claim;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResumeOnFailureListener implements OnFailureListener {
    public final kotlin.coroutines.Continuation<Object> continuation;

    public ResumeOnFailureListener(kotlin.coroutines.SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        this.continuation.resumeWith(ResultKt.createFailure(exc));
    }
}
