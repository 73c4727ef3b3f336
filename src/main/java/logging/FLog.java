/*
 * Routes every log call through one pluggable Logger held in a static field. When that field is
 * null, nothing is logged. Each static entry point truncates the tag, copies the varargs array and
 * forwards to the matching Logger method. Any Exception thrown on that path is caught and written
 * to logcat under the "FLog" tag instead of reaching the caller. LogcatLogger writes warnings and
 * errors to Android logcat; its debug and info fall back to the interface defaults, which discard
 * the call.
 */
package logging;

import android.content.ActivityNotFoundException;
import android.util.Log;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FLog {
    /**
     * A null value turns every FLog call into a no-op; each log method reads it once into a local,
     * so a later reassignment cannot null it between the check and the call.
     */
    public static Logger delegate;

    /**
     * debug, info and the ActivityNotFoundException overload of error default to doing nothing, so
     * an implementation only has to supply warn, warnWithThrowable and the Throwable form of
     * error.
     */
    public interface Logger {
        default void debug(String tag, String message, Object... paramsToFormat) {
        }

        default void error(String tag, ActivityNotFoundException throwable, Object... paramsToFormat) {
        }

        void error(String tag, Throwable throwable, String message, Object... paramsToFormat);

        default void info(String tag, String message, Object... paramsToFormat) {
        }

        void warn(String tag, String message, Object... paramsToFormat);

        void warnWithThrowable(String tag, Throwable throwable, String message, Object... paramsToFormat);
    }

    public static class LogcatLogger implements Logger {
        @Override
        public final void warn(String tag, String message, Object... paramsToFormat) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(paramsToFormat, "args");
            // With no arguments the message is logged verbatim, so a literal '%' is not treated as
            // a format specifier. With arguments, "x=%d" with 5 becomes "x=5"; a mismatched
            // specifier makes String.format throw, and FLog's wrappers catch that.
            if (paramsToFormat.length == 0) {
                Log.w(tag, message);
            } else {
                Log.w(tag, String.format(message, Arrays.copyOf(paramsToFormat, paramsToFormat.length)));
            }
        }

        @Override
        public final void error(String tag, Throwable throwable, String message, Object... paramsToFormat) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(paramsToFormat, "args");
            if (paramsToFormat.length == 0) {
                // Passing the throwable lets logcat append its stack trace after the message.
                Log.e(tag, message, throwable);
            } else {
                Log.e(tag, String.format(message, Arrays.copyOf(paramsToFormat, paramsToFormat.length)), throwable);
            }
        }

        @Override
        public final void warnWithThrowable(String tag, Throwable throwable, String message, Object... paramsToFormat) {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(paramsToFormat, "args");
            if (paramsToFormat.length == 0) {
                Log.w(tag, message, throwable);
            } else {
                Log.w(tag, String.format(message, Arrays.copyOf(paramsToFormat, paramsToFormat.length)), throwable);
            }
        }
    }

    public static void logInfo(String tag, String message, Object... paramsToFormat) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Checking the local copy rather than the field means the null check and the delegate call
        // always see the same object.
        Logger delegate = FLog.delegate;
        if (delegate == null) {
            return;
        }
        try {
            delegate.info(truncateTag(tag), message, Arrays.copyOf(paramsToFormat, paramsToFormat.length));
        }
        catch (Exception e) {
            // Failures inside the delegate, or a null tag rejected by truncateTag, are reported
            // here and swallowed, so logging cannot crash the caller.
            Log.e("FLog", "exception during logging", e);
        }
    }

    public static void logDebug(String tag, String message, Object... paramsToFormat) {
        Intrinsics.checkNotNullParameter(message, "message");
        Logger delegate = FLog.delegate;
        if (delegate == null) {
            return;
        }
        try {
            delegate.debug(truncateTag(tag), message, Arrays.copyOf(paramsToFormat, paramsToFormat.length));
        }
        catch (Exception e) {
            Log.e("FLog", "exception during logging", e);
        }
    }

    public static void logWarn(String tag, String message, Object... paramsToFormat) {
        Intrinsics.checkNotNullParameter(message, "message");
        Logger delegate = FLog.delegate;
        if (delegate == null) {
            return;
        }
        try {
            delegate.warn(FLog.truncateTag(tag), message, Arrays.copyOf(paramsToFormat, paramsToFormat.length));
        }
        catch (Exception e) {
            Log.e("FLog", "exception during logging", e);
        }
    }

    public static void logWarning(String tag, Throwable throwable, String message, Object... paramsToFormat) {
        Intrinsics.checkNotNullParameter(message, "message");
        Logger delegate = FLog.delegate;
        if (delegate == null) {
            return;
        }
        try {
            delegate.warnWithThrowable(FLog.truncateTag(tag), throwable, message, Arrays.copyOf(paramsToFormat, paramsToFormat.length));
        }
        catch (Exception e) {
            Log.e("FLog", "exception during logging", e);
        }
    }

    public static void logError(String tag, Throwable exception, String message, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        Logger delegate = FLog.delegate;
        if (delegate == null) {
            return;
        }
        try {
            delegate.error(FLog.truncateTag(tag), exception, message, Arrays.copyOf(args, args.length));
        }
        catch (Exception e) {
            Log.e("FLog", "exception during logging", e);
        }
    }

    /**
     * Tags longer than 23 characters are cut to their first 22: a 30-character tag becomes 22
     * characters, while a 23-character tag is kept whole. A null tag throws at length(), which the
     * log wrappers catch.
     */
    public static String truncateTag(String originalTag) {
        if (originalTag.length() > 23) {
            originalTag = originalTag.substring(0, 22);
            Intrinsics.checkNotNullExpressionValue(originalTag, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        }
        return originalTag;
    }
}
