/*
 * Base Android Service that is its own CoroutineScope, tying coroutine lifetime to the service
 * lifecycle. onCreate creates a Job, getCoroutineContext joins it with the immediate main
 * dispatcher, and onDestroy cancels the Job and clears the field. Coroutines can only be launched
 * between onCreate and onDestroy; outside that window getCoroutineContext throws. It also holds a
 * lazily resolved application environment.
 */
package app.claim;

import android.app.Service;

import app.AMVServiceApplication;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class CoroutineService extends Service implements CoroutineScope {
    public CompletableJob job;
    /**
     * The environment is looked up on first access of the lazy, not when the service object is
     * constructed.
     */
    public final Lazy lazyEnvironment = LazyKt.lazy(
            new EnvironmentInitializer());

    final class EnvironmentInitializer extends Lambda implements Function0 {

        EnvironmentInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return AMVServiceApplication.EnvironmentLookup.requireEnvironment(CoroutineService.this);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // The immediate main dispatcher runs work on the main thread without re-dispatching when
        // the caller is already on it.
        AbstractCoroutineContextElement base = MainDispatcherLoader.dispatcher.getImmediate();
        CompletableJob job = this.job;
        if (job == null) {
            throw new IllegalStateException("cannot use co-routines on service which hasn't been created yet");
        }
        return base.plus(job);
    }

    @Override
    public void onDestroy() {
        Job job = this.job;
        // Clearing the field first makes any later getCoroutineContext call throw, and a second
        // onDestroy fails the null check.
        this.job = null;
        if (job == null) {
            throw new IllegalStateException("Required value was null.");
        }
        job.cancel(null);
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A second onCreate without an onDestroy in between throws, rather than replacing a Job
        // that may still be running.
        if (this.job != null) {
            throw new IllegalStateException("Check failed.");
        }
        this.job = JobKt.Job(null);
    }

}
