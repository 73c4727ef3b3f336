package app.claim;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import app.view.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * When focus leaves a view inside targetView for something that is not an EditText, KeyboardUtils.hideKeyboard is
 * called on targetView.
 */
public final class FocusRetentionListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final View targetView;

    public FocusRetentionListener(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        View targetView = this.targetView;
        Intrinsics.checkNotNullParameter(targetView, "$view");
        // A null oldFocus is ignored.
        if (oldFocus != null) {
            // Only react when the previously focused view lies inside the target view
            boolean targetIsViewParent = targetView instanceof ViewParent;
            boolean isAncestor = false;
            // A target that is not a ViewParent cannot contain views, so isAncestor stays false.
            // The walk starts at oldFocus's parent, so targetView itself losing focus does not
            // count.
            if (targetIsViewParent) {
                ViewParent group = (ViewParent) targetView;
                ViewParent parent = oldFocus.getParent();
                while (parent != null) {
                    if (parent == group) {
                        isAncestor = true;
                        break;
                    }
                    parent = parent.getParent();
                }
            }

            // A null newFocus fails the instanceof test and so also triggers the call.
            if (isAncestor && !(newFocus instanceof EditText)) {
                KeyboardUtils.hideKeyboard(targetView);
            }
        }
    }
}
