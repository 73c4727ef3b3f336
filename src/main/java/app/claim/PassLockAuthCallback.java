/*
 * Handles the boolean result of an authentication step for EditPincodeFragment. On success it sets
 * the stored PIN to null through the main activity's pin store. On failure it logs and turns
 * togglePassLock back on. It returns Unit, as a Kotlin Function1 must.
 */
package app.claim;

import android.util.Log;
import android.widget.Switch;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PassLockAuthCallback
        extends kotlin.jvm.internal.Lambda
        implements Function1 {
    public final EditPincodeFragment fragment;

    @Override
    public final Object invoke(Object result) {
        Switch passLockSwitch;
        // The argument must be a non-null Boolean, or the cast or the unboxing throws.
        if (((Boolean) (result)).booleanValue()) {
            fragment.getMainActivity().
                    getPinStore().setPin(null);
        } else {
            Log.d("AUTH",
                    "is not authenticated");

            passLockSwitch =
                    fragment.togglePassLock;

            passLockSwitch.setChecked(true);
        }
        return Unit.INSTANCE;
    }

    public PassLockAuthCallback(EditPincodeFragment fragment) {
        // 1 is the arity passed to the Lambda base, matching the single argument of invoke.
        super(1);
        this.fragment = fragment;
    }
}
