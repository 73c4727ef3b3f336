/*
 * Logger whose error and info overrides discard every call after checking their arguments for
 * null, so nothing is written for either.
 */
package app.claim;

import android.content.ActivityNotFoundException;

import kotlin.jvm.internal.Intrinsics;
import logging.FLog;

public final class NoOpLogTree extends FLog.LogcatLogger {

	@Override
	public final void error(String tag, ActivityNotFoundException exception, Object... args) {
		Intrinsics.checkNotNullParameter(args, "args");
	}

	@Override
	public final void info(String tag, String message, Object... args) {
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(args, "args");
	}
}
