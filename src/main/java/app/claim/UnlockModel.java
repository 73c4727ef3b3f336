/*
 * Connects the app lock to the biometric prompt through LiveData. getUnlockedLiveData creates an
 * UnlockedLiveData, and that object starts the prompt the first time it becomes active. A positive
 * result is published as TRUE. The prompt itself runs in the biometric prompt helper of the app
 * environment.
 */
package app.claim;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.AMVServiceApplication;

/**
 * Unlocks the app lock through the biometric prompt (device credential allowed).
 */
public final class UnlockModel {
    public final FragmentActivity activity;

    public UnlockModel(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The prompt is shown when the returned LiveData gets its first active observer. The value turns
     * true once the user has authenticated; a failed or cancelled prompt sets no value.
     */
    public final LiveData<Boolean> getUnlockedLiveData() {
        // Every call returns a new object, so every call leads to its own prompt.
        return new UnlockedLiveData(activity);
    }

    public static final class UnlockedLiveData extends LiveData<Boolean> {
        public final FragmentActivity activity;
        /**
         * Set before the prompt starts. A later onActive, for example when the observer becomes
         * active again after a stop, then shows no second prompt.
         */
        public boolean requested;

        public UnlockedLiveData(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onActive() {
            if (requested) {
                return;
            }
            requested = true;
            AMVServiceApplication.EnvironmentLookup.requireEnvironment(activity).getBiometricPromptHelper().authenticate(activity, unlocked -> {
                // A negative result leaves the value unset, so observers get no callback and the
                // lock stays in place.
                if (unlocked) {
                    setValue(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
