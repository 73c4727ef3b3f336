/*
 * FrameLayout that turns down focus requests during short windows of time. Each window is marked
 * by a boolean flag: attachPending, childFocusPending, touchModePending and clearingFocus. The
 * first three are set when an event occurs, attaching, a child clearing its focus, or leaving
 * touch mode, and each such event posts a runnable to the view's queue. clearFocus holds
 * clearingFocus only for the length of its own call. The layout registers as a touch-mode listener
 * while attached.
 */
package app;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.claim.ActionRunnable;
import app.claim.ViewActionRunnable;
import app.claim.ViewFocusRunnable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Refuses focus requests while it is being attached, after a child cleared its focus, while
 * clearing its own focus, and while the window has no focus.
 */
public final class NoAutofocusFrameLayout extends FrameLayout
        implements ViewTreeObserver.OnTouchModeChangeListener {

    public static final int RESERVED = 0;
    public static final int DEFAULT_ZERO = 0;
    /**
     * Each pending flag keeps a second runnable from being posted while one is already queued.
     * Within this class, only onDetachedFromWindow resets them.
     */
    public boolean attachPending;
    public boolean childFocusPending;
    public boolean touchModePending;
    public boolean clearingFocus;

    public NoAutofocusFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final boolean requestFocus(final int direction, final Rect rect) {
        // The checks short-circuit: super.requestFocus runs only when no window is open and the
        // window has focus. Otherwise the request reports false.
        return !attachPending
                && !childFocusPending
                && !clearingFocus
                && hasWindowFocus()
                && super.requestFocus(direction, rect);
    }

    @Override
    public final void clearChildFocus(final View child) {
        Intrinsics.checkNotNullParameter(child, "child");
        super.clearChildFocus(child);
        if (!childFocusPending) {
            childFocusPending = true;
            post(new ActionRunnable(this, 2));
        }
    }

    @Override
    public final void clearFocus() {
        // Restoring the saved value, rather than writing false, keeps the flag correct when
        // clearFocus is re-entered during the super call.
        final boolean wasClearingFocus = this.clearingFocus;
        this.clearingFocus = true;
        try {
            super.clearFocus();
        } finally {
            this.clearingFocus = wasClearingFocus;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!attachPending) {
            attachPending = true;
            post(new ViewActionRunnable(this, 1));
        }
        // The listener is added on every attach and removed on detach, so a re-attached view is
        // registered only once.
        getViewTreeObserver().addOnTouchModeChangeListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnTouchModeChangeListener(this);
        attachPending = false;
        childFocusPending = false;
        touchModePending = false;
    }

    @Override
    public final void onTouchModeChanged(final boolean isInTouchMode) {
        // Only leaving touch mode (isInTouchMode false) schedules work.
        if (!isInTouchMode && !touchModePending) {
            touchModePending = true;
            post(new ViewFocusRunnable(this, 1));
        }
    }
}
