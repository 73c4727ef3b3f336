package app.claim;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

// Holds one of several delegates; which one depends on the constructor used.
public final class ClaimsSyncTask implements l1.b_2.a_2, l2.h_2 {
    public final Object target;

    /**
     * Assumes target is a j1.n_2; a task built with any other delegate makes this cast throw
     * ClassCastException.
     */
    @Override
    public final Object a() {
        j1.n_2 registry = (j1.n_2) this.target;
        for (g1.g_2 entry : (List<g1.g_2>) registry.b.z()) {
            registry.c.a(entry, 1);
        }
        return null;
    }

    /**
     * Assumes target is an l2.l, so this fails for a task built around another delegate.
     */
    @Override
    public final void onCanceled() {
        ((l2.l) this.target).a.p();
    }

    public ClaimsSyncTask(Object target) {
        this.target = target;
    }

    public ClaimsSyncTask(y1.b_2 target) {
        t1.p_2.c(target);
        this.target = target;
    }

    public ClaimsSyncTask() {
        Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
        f6.j_2 delegate = new f6.j_2(e6.d_2.h);
        this.target = delegate;
    }
}
