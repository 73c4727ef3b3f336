/*
 * Base fragment that serves as a coroutine scope tied to its lifecycle. onCreate makes a Job,
 * coroutines run on the main immediate dispatcher plus that Job, and onDestroy clears and cancels
 * it. Cancelling the Job also cancels the coroutines launched in this scope. The app environment
 * is looked up lazily from the fragment's context and exposed as a ComponentProvider.
 */
package app.claim;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public abstract class ScopedFragment extends Fragment implements CoroutineScope {
    /**
     * Null before onCreate and after onDestroy. onResume refills it if it is still null.
     */
    public kotlinx.coroutines.CompletableJob job;
    public final Lazy environmentLazy;

    public class EnvironmentProducer extends Lambda implements Function0 {

        public EnvironmentProducer() {
            super(0);
        }

        @Override
        public final Object invoke() {

            // requireContext throws if the fragment is not attached, so the first getMainActivity
            // call must come while it is attached.
            return app.AMVServiceApplication.EnvironmentLookup.requireEnvironment(ScopedFragment.this.requireContext());
        }
    }

    public ScopedFragment() {
        // The environment is looked up lazily, on the first getMainActivity call.
        environmentLazy = LazyKt.lazy(new EnvironmentProducer());
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        kotlin.coroutines.AbstractCoroutineContextElement kotlinContext = Dispatchers.getMain().getImmediate();
        kotlinx.coroutines.CompletableJob currentJob = job;
        if (currentJob == null) {
            throw new IllegalStateException("cannot use co-routines on fragment which hasn't been created yet");
        }
        return kotlinContext.plus(currentJob);
    }

    @Override
    public void onDestroy() {
        // The field is cleared before the job is cancelled, so getCoroutineContext fails
        // afterwards. A missing job throws instead of reaching super.onDestroy.
        kotlinx.coroutines.Job job = this.job;
        this.job = null;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
            super.onDestroy();
        } else {
            throw new IllegalStateException("Required value was null.");
        }
    }

    /**
     * After the first successful lookup the same provider is returned, because the Lazy caches it.
     */
    public final ComponentProvider getMainActivity() {
        return (ComponentProvider) environmentLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean noJob;
        if (job == null) {
            noJob = true;
        } else {
            noJob = false;
        }
        if (noJob) {
            job = JobKt.Job(null);
            return;
        }
        // Reached when onCreate runs while a job still exists; the existing job is left in place.
        throw new IllegalStateException("Check failed.");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (job == null) {
            // Gives the scope a fresh job when none is present at resume.
            job = JobKt.Job(null);
        }
    }
}
