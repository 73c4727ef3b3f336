/*
 * Reacts to the boolean result of an authentication attempt made for an EditPincodeFragment.
 * Success opens the PIN screen in enable mode for a result. Failure turns the fragment's pass-lock
 * switch back off.
 */
package app.claim;

import android.content.Intent;
import android.util.Log;
import android.widget.Switch;

import app.PincodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthResultHandler extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object authenticated) {
        boolean isAuthenticated = ((Boolean)authenticated).booleanValue();
        if (isAuthenticated) {
            // The user picks the PIN: the PIN screen stores it once entered twice.
            fragment.requireActivity().startActivityForResult(new Intent(fragment.requireContext(), PincodeActivity.class).putExtra("mode", PincodeActivity.Mode.enable), 0);
        } else {
            Log.d("AUTH", "is not authenticated");
            Switch toggle = fragment.togglePassLock;
            if (toggle == null) {
                // togglePassLock must be set before this runs. If it is null, the
                // uninitialized-property error is raised instead of the reset being skipped.
                Intrinsics.throwUninitializedPropertyAccessException("togglePassLock");
                throw null;
            }

            toggle.setChecked(false);
        }

        return Unit.INSTANCE;
    }

    public final EditPincodeFragment fragment;

    public AuthResultHandler(EditPincodeFragment fragment) {
        // Passing 1 to super declares that this lambda takes one argument.
        super(1);
        this.fragment = fragment;
    }
}
