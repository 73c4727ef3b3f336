/*
 * Resumes a coroutine continuation with a Play Services task's result when the task's success
 * callback fires.
 */
package app.claim;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class TaskSuccessListener<TResult> implements OnSuccessListener {
    public final Continuation<Object> continuation;

    public TaskSuccessListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object result) {
        // The raw value is passed, which the continuation treats as a successful result.
        this.continuation.resumeWith(result);
    }
}
