/*
 * Gives every context of the app a way to reach one shared ComponentProvider. attachBaseContext
 * wraps the application's base context in an EnvironmentContextWrapper, which builds a
 * ComponentProviderImpl lazily the first time it is asked. EnvironmentLookup finds that wrapper by
 * walking down a context's chain of base contexts. If the given context does not lead to it, the
 * lookup retries through the application context. The constructor also installs a NoOpLogTree as
 * FLog's delegate.
 */
package app;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import app.claim.ComponentProvider;
import app.claim.NoOpLogTree;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.FLog;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AMVServiceApplication extends Application {
    public static final int RESERVED = 0;

    public static final class EnvironmentLookup {
        /**
         * Tries the given context first, then its application context. For example, an Activity's
         * chain ends in its own base context, not the wrapper, so the first lookup gives null. The
         * application context then resolves, because its base was wrapped in attachBaseContext. If
         * both lookups give null, an IllegalStateException names the context.
         */
        public static ComponentProvider requireEnvironment(final Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ComponentProvider componentProvider = findEnvironment(context);
            if (componentProvider == null) {
                final Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                componentProvider = findEnvironment(applicationContext);
                if (componentProvider != null) {
                    return componentProvider;
                } else {
                    final String message = Intrinsics.stringPlus("cannot access environment using context ", context);
                    throw new IllegalStateException(message);
                }
            } else {
                return componentProvider;
            }
        }

        /**
         * Recurses through getBaseContext until it meets an EnvironmentContextWrapper, or a
         * context that is not a ContextWrapper at all, which yields null.
         */
        public static ComponentProvider findEnvironment(final Context context) {
            if (context instanceof EnvironmentContextWrapper) {
                // The value comes from lazyEnvironment, whose initializer builds a ComponentProviderImpl
                // around this wrapper.
                return (ComponentProvider) ((EnvironmentContextWrapper) context).lazyEnvironment.getValue();
            } else if (context instanceof ContextWrapper) {
                final Context baseContext = ((ContextWrapper) context).getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "context.baseContext");
                return findEnvironment(baseContext);
            } else {
                return null;
            }
        }
    }

    public static final class EnvironmentContextWrapper extends ContextWrapper {
        /**
         * LazyKt.lazy with only an initializer is synchronized. The first getValue builds one
         * ComponentProviderImpl for this wrapper, and every later call returns that same instance.
         */
        public final Lazy lazyEnvironment;

        final class EnvironmentInitializer extends Lambda implements Function0 {
            EnvironmentInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ComponentProviderImpl(EnvironmentContextWrapper.this);
            }
        }

        public EnvironmentContextWrapper(final Context base) {
            super(base);
            Intrinsics.checkNotNullParameter(base, "base");
            final EnvironmentInitializer environmentInitializer = new EnvironmentInitializer();
            lazyEnvironment = LazyKt.lazy(environmentInitializer);
        }
    }

    public AMVServiceApplication() {
        // Set in the constructor, so the delegate is already in place before attachBaseContext or
        // any lookup runs.
        FLog.delegate = new NoOpLogTree();
    }

    @Override
    public final void attachBaseContext(final Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // The wrapper becomes the application's base context, which is what lets findEnvironment
        // reach it from the application context.
        super.attachBaseContext(new EnvironmentContextWrapper(base));
    }
}
