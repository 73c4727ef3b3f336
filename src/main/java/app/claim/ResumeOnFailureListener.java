package app.claim;

import com.google.android.gms.tasks.OnFailureListener;

public final class ResumeOnFailureListener implements OnFailureListener {
    public final kotlin.coroutines.Continuation<Object> continuation;

    public ResumeOnFailureListener(kotlin.coroutines.SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override
    public final void onFailure(Exception exc) {
        s1.a_2.e(exc, "it");
        this.continuation.resumeWith(b.c_2.g(exc));
    }
}
