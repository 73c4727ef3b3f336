/*
 * Switch listener on the PIN code screen. It compares the new switch state with whether a PIN is
 * stored, and only on a mismatch asks the biometric prompt helper to authenticate. The callback
 * that gets the Boolean outcome depends on the stored state: AuthResultHandler when no PIN exists
 * yet, PassLockAuthCallback when one does.
 */
package app.claim;

import android.widget.CompoundButton;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * A toggle away from the stored state starts authentication through the settings.
 */
public final class PinLockToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditPincodeFragment owner;

    public PinLockToggleListener(EditPincodeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditPincodeFragment owner = this.owner;
        int stability = EditPincodeFragment.STABILITY;
        // A null owner throws here, before the PIN store is read.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A failed prompt sets the switch back, which lands here too: that needs no new prompt.
        if (isChecked == owner.getMainActivity().getPinStore().hasPin()) return;
        BiometricPromptHelper settings;
        FragmentActivity activity;
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
        // AuthResultHandler is used when the image store is disabled, and PassLockAuthCallback
        // when it is enabled. Both branches fetch the same settings and activity.
        if (!owner.getMainActivity().getPinStore().hasPin()) {
            // With the early return above, this branch means the switch was turned on while no PIN
            // is stored.
            settings = owner.getMainActivity().getBiometricPromptHelper();
            activity = owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "this.requireActivity()");
            callback = new AuthResultHandler(owner);
        } else {
            // This branch means the switch was turned off while a PIN exists.
            settings = owner.getMainActivity().getBiometricPromptHelper();
            activity = owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "this.requireActivity()");
            callback = new PassLockAuthCallback(owner);
        }
        // Both paths end in this single call; what happens after the prompt depends only on the
        // callback passed.
        settings.authenticate(activity, callback);
    }
}
