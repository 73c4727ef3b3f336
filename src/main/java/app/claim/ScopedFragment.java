package app.claim;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.support.CollectionUtils2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * A fragment that acts as its own coroutine scope. Its job is created in onCreate and cancelled in
 * onDestroy.
 */
public abstract class ScopedFragment extends Fragment implements CoroutineScope {
    public kotlinx.coroutines.CompletableJob job;
    public final Lazy mainLazy;

    public class MainActivityLambda extends Lambda implements Function0 {

        public MainActivityLambda() {
            super(0);
        }

        @Override
        public final Object invoke() {

            return app.AMVServiceApplication.EnvironmentLookup.requireEnvironment(ScopedFragment.this.requireContext());
        }
    }

    public ScopedFragment() {
        // The main activity is looked up lazily, on the first getMainActivity call.
        mainLazy = LazyKt.lazy(new MainActivityLambda());
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        kotlin.coroutines.AbstractCoroutineContextElement kotlinContext = Dispatchers.getMain().getImmediate();
        kotlinx.coroutines.CompletableJob h1 = job;
        if (h1 == null) {
            throw new IllegalStateException("cannot use co-routines on fragment which hasn't been created yet".toString());
        }
        // The job is required, so coroutines can only start between onCreate, or an onResume that
        // recreated the job, and onDestroy.
        return kotlinContext.plus(h1);
    }

    @Override
    public void onDestroy() {
        // The field is cleared before d is called, so m fails afterwards. A missing job throws
        // instead of reaching super.onDestroy.
        kotlinx.coroutines.Job job = this.job;
        this.job = null;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
            super.onDestroy();
        } else {
            throw new IllegalStateException("Required value was null.".toString());
        }
    }

    public final ComponentProvider getMainActivity() {
        return (ComponentProvider) mainLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean z;
        if (job == null) {
            z = true;
        } else {
            z = false;
        }
        // A second onCreate without onDestroy in between fails with "Check failed.".
        if (z) {
            job = CollectionUtils2.newJob();
            return;
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes a job only when none exists, so an existing job is never replaced.
        if (job == null) {
            job = CollectionUtils2.newJob();
        }
    }
}
