package app;

import android.content.Context;
import android.content.ContextWrapper;

import application.BaseApplication;

import app.claim.ComponentProvider;
import app.claim.NoOpLogTree;

import e5.a_2;

import kotlin.jvm.internal.Lambda;

import logging.FLog;

import t4.d_2;

public final class AMVServiceApplication extends BaseApplication {
    public static final int RESERVED;

    static {
        RESERVED = 0;
    }

    public static final class EnvironmentLookup {
        /**
         * Searches the given context's wrapper chain first, then the application context's chain.
         * It throws IllegalStateException when neither chain reaches an EnvironmentContextWrapper.
         */
        public static ComponentProvider requireEnvironment(final Context context) {
            s1.a_2.e(context, "context");
            ComponentProvider componentProvider = findEnvironment(context);
            if (componentProvider == null) {
                final Context applicationContext = context.getApplicationContext();
                s1.a_2.d(applicationContext, "context.applicationContext");
                componentProvider = findEnvironment(applicationContext);
                if (componentProvider != null) {
                    return componentProvider;
                } else {
                    final String message = s1.a_2.y("cannot access environment using context ", context);
                    throw new IllegalStateException(message.toString());
                }
            } else {
                return componentProvider;
            }
        }

        /**
         * Unwraps ContextWrapper layers through getBaseContext until it finds an
         * EnvironmentContextWrapper. It returns null at the first context that is not a
         * ContextWrapper.
         */
        public static ComponentProvider findEnvironment(final Context context) {
            if (context instanceof EnvironmentContextWrapper) {
                // The value comes from lazyEnvironment, whose initializer builds a ComponentProviderImpl
                // around this wrapper.
                final Object value = ((EnvironmentContextWrapper) context).lazyEnvironment.a();
                return (ComponentProvider) value;
            } else if (context instanceof ContextWrapper) {
                final Context baseContext = ((ContextWrapper) context).getBaseContext();
                s1.a_2.d(baseContext, "context.baseContext");
                return findEnvironment(baseContext);
            } else {
                return null;
            }
        }
    }

    public static final class EnvironmentContextWrapper extends ContextWrapper {
        public final d_2 lazyEnvironment;

        final class EnvironmentInitializer extends Lambda implements a_2 {
            EnvironmentInitializer() {
                super(0);
            }

            @Override
            public final Object d() {
                return new ComponentProviderImpl(EnvironmentContextWrapper.this);
            }
        }

        public EnvironmentContextWrapper(final Context base) {
            super(base);
            s1.a_2.e(base, "base");
            final EnvironmentInitializer environmentInitializer = new EnvironmentInitializer();
            lazyEnvironment = new d_2<>(environmentInitializer);
        }
    }

    public AMVServiceApplication() {
        // Set in the constructor, so it is in place before attachBaseContext or any other
        // application callback runs.
        FLog.delegate = new NoOpLogTree();
    }

    @Override
    public final void attachBaseContext(final Context base) {
        s1.a_2.e(base, "base");
        // Wrapping the base here lets findEnvironment reach the wrapper from any context whose
        // base chain leads through the application.
        super.attachBaseContext(new EnvironmentContextWrapper(base));
    }
}
