/*
 * Base activity that serves as its own coroutine scope. Coroutines launched on it run on the
 * immediate main dispatcher under a job created in onCreate and cancelled in onDestroy, so they
 * stop with the activity. The application environment is resolved through EnvironmentLookup on the
 * first read of lazyEnvironment and kept.
 */
package app.claim;

import android.os.Bundle;

import app.AMVServiceApplication;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Coroutine scope tied to the activity lifecycle. The job exists only between onCreate and
 * onDestroy.
 */
public abstract class CoroutineActivity extends AppCompatActivity implements kotlinx.coroutines.CoroutineScope {
    /**
     * Resolved once on the first read of value and reused afterwards.
     */
    public final Lazy lazyEnvironment = LazyKt.lazy(new Initializer());

    public kotlinx.coroutines.CompletableJob job;

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        // Immediate dispatch runs resumed work at once when already on the main thread instead of
        // posting it.
        kotlin.coroutines.AbstractCoroutineContextElement mainDispatcher = Dispatchers.getMain().getImmediate();
        kotlinx.coroutines.CompletableJob job = this.job;
        if (job != null) {
            return mainDispatcher.plus(job);
        }
        // Reached before onCreate or after onDestroy, when no job is held.
        throw new IllegalStateException("cannot use co-routines on fragment which hasn't been created yet");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A second onCreate without an onDestroy in between fails here.
        if (!(this.job == null)) {
            throw new IllegalStateException("Check failed.");
        }
        // A fresh job with no parent, so cancelling it affects only this activity's coroutines.
        this.job = JobKt.Job(null);
    }

    @Override
    public void onDestroy() {
        kotlinx.coroutines.Job job = this.job;
        // The field is cleared first, so getCoroutineContext() throws for the rest of teardown.
        // super.onDestroy runs only when a job was held.
        this.job = null;
        if (job != null) {
            // Cancelling the job cancels every coroutine launched in this scope.
            job.cancel((java.util.concurrent.CancellationException) null);
            super.onDestroy();
            return;
        }
        throw new IllegalStateException("Required value was null.");
    }

    public final class Initializer extends kotlin.jvm.internal.Lambda implements Function0 {
        public Initializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return AMVServiceApplication.EnvironmentLookup.requireEnvironment(CoroutineActivity.this);
        }
    }
}
