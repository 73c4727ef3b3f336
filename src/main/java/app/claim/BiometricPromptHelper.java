package app.claim;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.AMVServiceApplication;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.concurrent.Executor;

/**
 * Wraps androidx.biometric to show one fixed prompt. It reports the outcome to a Boolean callback,
 * which runs on the main thread.
 */
public final class BiometricPromptHelper {

    public BiometricPrompt.PromptInfo promptInfo;
    public Executor executor;

    public BiometricPromptHelper(
            androidx.biometric.BiometricManager biometricManager,
            SharedPreferences sharedPreferences,
            AMVServiceApplication.EnvironmentContextWrapper context) {

        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(context, "context");

        // Callbacks reach the main thread on every API level.
        Executor mainExecutor = ContextCompat.getMainExecutor(context);

        Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(context)");

        executor = mainExecutor;

        // No negative button text is given: device credential is allowed.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Beispiel Service Zugriffsschutz")
                .setConfirmationRequired(false)
                .setDeviceCredentialAllowed(true)
                .build();

    }

    public final void authenticate(
            FragmentActivity activity,
            Function1<? super Boolean, Unit> callback) {

        // The library shows the prompt and reports the outcome to AuthCallback on the executor.
        new BiometricPrompt(activity, executor, new AuthCallback(callback)).authenticate(promptInfo);
    }

    /**
     * Maps the prompt's outcomes to one Boolean. Only success yields true and an error yields false;
     * a failed attempt yields nothing, as the prompt stays open for another try.
     */
    public static final class AuthCallback extends BiometricPrompt.AuthenticationCallback {

        public final Function1<? super Boolean, Unit> callback;

        public AuthCallback(Function1<? super Boolean, Unit> function1) {
            callback = function1;
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            Intrinsics.checkNotNullParameter(errString, "errString");
            Log.d("AUTH", "Auth error");
            // The error text is only checked for null, never passed on; callers see just false.
            callback.invoke(Boolean.FALSE);
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            Intrinsics.checkNotNullParameter(result, "result");
            Log.d("AUTH", "Auth success");
            callback.invoke(Boolean.TRUE);
        }

        @Override
        public void onAuthenticationFailed() {
            Log.d("AUTH", "Auth failed");
        }
    }

}
