/*
 * Static helpers for Java callers: an unlock model for the lock screen activity, and the coroutine
 * scope of a view model.
 */
package app.ext;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.claim.AuthGateActivity;
import app.claim.UnlockModel;

import kotlinx.coroutines.CoroutineScope;

public final class Extensions {

    private Extensions() {
    }

    /**
     * The unlock request of the activity's lock overlay.
     */
    public static UnlockModel viewModel(AuthGateActivity activity) {
        // A new UnlockModel is created on every call, and nothing is kept between calls.
        return new UnlockModel(activity);
    }

    /**
     * The view model's coroutine scope (cancelled when the view model is cleared).
     */
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        // This is the androidx viewModelScope, so work started in it ends when the view model is
        // cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
