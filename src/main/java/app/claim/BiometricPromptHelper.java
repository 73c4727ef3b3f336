package app.claim;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Log;

import androidx.biometric.AuthenticatorUtils;
import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricViewModel;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.AMVServiceApplication;

import e5.Function1;
import s1.Intrinsics;
import t4.Unit;
import x.ContextCompat;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import widgetlabs.amv.service.R;

/**
 * Wraps androidx.biometric to show one fixed prompt. It reports the outcome to a Boolean callback,
 * which runs on the main thread.
 */
public final class BiometricPromptHelper {

    public androidx.biometric.x_2 promptInfo;
    public Executor executor;

    public BiometricPromptHelper(
            androidx.biometric.BiometricManager biometricManager,
            u0.a_2 sharedPreferences,
            AMVServiceApplication.EnvironmentContextWrapper context) {

        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(context, "context");

        int sdkInt = Build.VERSION.SDK_INT;
        Executor mainExecutor;
        // getMainExecutor exists only from API 28. Older versions wrap a Handler on the main
        // looper, so callbacks reach the main thread on every version.
        if (sdkInt >= 28) {
            mainExecutor = context.getMainExecutor();
        } else {
            mainExecutor = new ContextCompat.a_2(new Handler(context.getMainLooper()));
        }

        Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(context)");

        executor = mainExecutor;

        if (TextUtils.isEmpty("Beispiel Service Zugriffsschutz")) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        // The prompt is built with authenticator value 0. The constructor throws if
        // AuthenticatorUtils rejects that value on the running API level.
        if (!AuthenticatorUtils.b(0)) {
            throw new IllegalArgumentException(androidx.appcompat.widget.c1_2.c("Authenticator combination is unsupported on API ",
                    sdkInt, ": ").append(String.valueOf(0)).toString());
        }
        TextUtils.isEmpty(null);
        // No negative button text is given. A non-empty text would throw, because device
        // credential is allowed.
        if (!TextUtils.isEmpty(null)) {
            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
        }

        promptInfo = new androidx.biometric.x_2("Beispiel Service Zugriffsschutz", false, true);

    }

    public final void authenticate(
            FragmentActivity activity,
            Function1<? super Boolean, Unit> callback) {

        // The executor and the prompt info are checked before anything is shown. A null in either
        // throws IllegalArgumentException.
        Executor clientExecutor = executor;
        AuthCallback authCallback = new AuthCallback(callback);
        if (clientExecutor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Executor and callback go on the activity-scoped BiometricViewModel. That model outlives
        // configuration changes, so a recreated prompt fragment still reaches this callback.
        BiometricViewModel viewModel = new ViewModelProvider(activity).get(BiometricViewModel.class);
        if (viewModel != null) {
            viewModel.mClientExecutor = clientExecutor;
            viewModel.mClientCallback = authCallback;
        }
        androidx.biometric.x_2 info = promptInfo;
        if (info == null) {
            throw new IllegalArgumentException("PromptInfo cannot be null.");
        }
        String message;
        if (fragmentManager == null) {
            message = "Unable to start authentication. Client fragment manager was null.";
        } else {
            // Per the log message below, this is the case where state is already saved and
            // fragment transactions are not allowed. Then only a log entry is written and the
            // callback is never invoked.
            if (!fragmentManager.O()) {
                // Reuse the headless prompt fragment, or attach a new one right away
                BiometricFragment fragment = (BiometricFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                int status = 0;
                // A lookup by tag reuses one prompt fragment across calls instead of stacking new
                // ones.
                if (fragment == null) {
                    fragment = new BiometricFragment();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.d(0, fragment, "androidx.biometric.BiometricFragment", 1);
                    transaction.h(true);
                    // Pending transactions run right away so the new fragment is attached before
                    // getActivity() below. Otherwise the null-activity path would return without
                    // showing a prompt.
                    fragmentManager.A(true);
                    if (fragmentManager.B != null) {
                        while (!fragmentManager.B.isEmpty()) {
                            fragmentManager.B.remove(0).b();
                        }
                    }
                }
                FragmentActivity fragmentActivity = fragment.getActivity();
                // With no activity there is no prompt, and the callback is never invoked.
                if (fragmentActivity == null) {
                    Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                    return;
                }
                BiometricViewModel fragmentViewModel = fragment.mViewModel;
                fragmentViewModel.mPromptInfo = info;
                // 33023 = weak biometric or device credential, 255 = weak biometric
                int authenticators = info.c ? 33023 : 255;
                int sdkInt = Build.VERSION.SDK_INT;
                String negativeTextOverride = null;
                androidx.biometric.w_2 cryptoObject;
                if (sdkInt < 30 && authenticators == 15) {
                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        keyStore.load(null);
                        KeyGenParameterSpec.Builder builder = androidx.biometric.b0_2.b("androidxBiometric", 3);
                        androidx.biometric.b0_2.d(builder);
                        androidx.biometric.b0_2.e(builder);
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        androidx.biometric.b0_2.c(keyGenerator, androidx.biometric.b0_2.a(builder));
                        keyGenerator.generateKey();
                        SecretKey key = (SecretKey) keyStore.getKey("androidxBiometric", null);
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                        cipher.init(1, key);
                        cryptoObject = new androidx.biometric.w_2(cipher);
                    } catch (NoSuchPaddingException | NoSuchAlgorithmException | CertificateException | KeyStoreException | InvalidKeyException | InvalidAlgorithmParameterException | UnrecoverableKeyException | IOException | NoSuchProviderException e) {
                        // A keystore or cipher failure only logs a warning and continues with no
                        // crypto object.
                        Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e);
                        cryptoObject = null;
                    }
                } else {
                    cryptoObject = null;
                }
                fragmentViewModel.mCryptoObject = cryptoObject;
                BiometricViewModel overrideTarget;
                // When fragment.O() holds, the view model gets the device-password string as
                // negative text. Otherwise that text is reset to null.
                if (fragment.O()) {
                    overrideTarget = fragment.mViewModel;
                    negativeTextOverride = fragment.getString(R.string.confirm_device_credential_password);
                } else {
                    overrideTarget = fragment.mViewModel;
                }
                overrideTarget.h = negativeTextOverride;
                if (fragment.O()) {
                    androidx.biometric.BiometricManager.DefaultInjector injector =
                            new androidx.biometric.BiometricManager.DefaultInjector(fragmentActivity);
                    androidx.biometric.BiometricManager compatManager = new androidx.biometric.BiometricManager(injector);
                    // Below API 30, availability is decided per version. API 29 asks the platform
                    // manager, API 28 checks the package manager and keyguard, and older versions
                    // use the compat manager. API 30 and later ask the platform directly with 255.
                    if (sdkInt < 30) {
                        if (!AuthenticatorUtils.b(255)) {
                            // -2 means AuthenticatorUtils rejects 255. 12 means no keyguard
                            // manager was found.
                            status = -2;
                        } else if (androidx.biometric.k0_2.a(injector.mContext) != null) {
                            if (AuthenticatorUtils.a(255)) {
                                KeyguardManager keyguardManager = androidx.biometric.k0_2.a(injector.mContext);
                                // For sets accepted by AuthenticatorUtils.a, only the keyguard
                                // check matters; a failed check gives 11.
                                if (keyguardManager == null ? true : !androidx.biometric.k0_2.b(keyguardManager)) {
                                    status = 11;
                                }
                            } else if (sdkInt == 29) {
                                BiometricManager platformManager = compatManager.mBiometricManager;
                                if (platformManager == null) {
                                    Log.e("BiometricManager",
                                            "Failure in canAuthenticate(). BiometricManager was null.");
                                    // A missing platform BiometricManager is logged and gives
                                    // status 1 instead of throwing.
                                    status = 1;
                                } else {
                                    status = androidx.biometric.BiometricManager.Api29Impl.canAuthenticate(platformManager);
                                }
                            } else if (sdkInt != 28) {
                                status = compatManager.a();
                            } else {
                                Context context = injector.mContext;
                                if (context != null && context.getPackageManager() != null
                                        && androidx.biometric.l0_2.a(context.getPackageManager())) {
                                    KeyguardManager keyguardManager = androidx.biometric.k0_2.a(injector.mContext);
                                    if (keyguardManager == null ? true : !androidx.biometric.k0_2.b(keyguardManager)) {
                                        status = compatManager.a();
                                    } else if (compatManager.a() != 0) {
                                        // On API 28, a keyguard check that passes still gives -1
                                        // when the compat manager reports non-zero.
                                        status = -1;
                                    }
                                } else {
                                    status = 12;
                                }
                            }
                        } else {
                            status = 12;
                        }
                    } else {
                        BiometricManager platformManager = compatManager.mBiometricManager;
                        if (platformManager != null) {
                            status = androidx.biometric.BiometricManager.Api30Impl.canAuthenticate(platformManager, 255);
                        } else {
                            Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.");
                            status = 1;
                        }
                    }
                    // Any non-zero status sets flag k and calls fragment.Q(). It then returns
                    // without showing a prompt.
                    if (status != 0) {
                        fragment.mViewModel.k = true;
                        fragment.Q();
                        return;
                    }
                }
                // When flag m is set, showing is delayed by 600 ms on the fragment's handler.
                // Otherwise V() shows the prompt right away.
                if (fragment.mViewModel.m) {
                    fragment.mHandler.postDelayed(new BiometricFragment.ShowPromptForAuthenticationRunnable(fragment), 600L);
                    return;
                }
                fragment.V();
                return;
            }
            message = "Unable to start authentication. Called after onSaveInstanceState().";
        }
        Log.e("BiometricPromptCompat", message);
    }

    /**
     * Maps the three prompt outcomes to one Boolean. Only x (success) yields true; v (error) and w
     * (failed attempt) both yield false.
     */
    public static final class AuthCallback extends a6.b_2 {

        public final Function1<? super Boolean, Unit> callback;

        public AuthCallback(Function1<? super Boolean, Unit> function1) {
            callback = function1;
        }

        @Override
        public void v(CharSequence errString) {
            Intrinsics.checkNotNullParameter(errString, "errString");
            Log.d("AUTH", "Auth error");
            // The error text is only checked for null, never passed on; callers see just false.
            callback.invoke(Boolean.FALSE);
        }

        @Override
        public void x(androidx.biometric.v result) {
            Intrinsics.checkNotNullParameter(result, "result");
            Log.d("AUTH", "Auth success");
            callback.invoke(Boolean.TRUE);
        }

        @Override
        public void w() {
            Log.d("AUTH", "Auth failed");
            callback.invoke(Boolean.FALSE);
        }
    }

}
