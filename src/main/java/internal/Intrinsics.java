package internal;

import android.app.Service;

import app.AMVServiceApplication;
import app.claim.ComponentProvider;

/** Kotlin's Intrinsics under a third name, with the service's environment lookup merged into it. */
public final class Intrinsics
{
    public static boolean areEqual(Object first, Object second)
    {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static int compare(int first, int second)
    {
        return kotlin.jvm.internal.Intrinsics.compare(first, second);
    }

    public static ComponentProvider asContext(Service service)
    {
        return AMVServiceApplication.EnvironmentLookup.requireEnvironment(service);
    }
}
