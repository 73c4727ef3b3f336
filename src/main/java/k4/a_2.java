package k4;

import logging.FLog;

/** The app's error logging under the name the shrinker gave it. */
public final class a_2
{
    public static void c(String tag, Throwable exception, String message)
    {
        FLog.logError(tag, exception, message);
    }
}
