/*
 * Routes clicks to one of five handlers, picked by classId, each casting target to its own type.
 * Branches 0 to 2 and the default hand off to fragment methods or a coroutine. Branch 3 is a
 * four-digit pin pad that appends one digit per click and, at four characters, acts by the
 * activity's mode. It uses the activity's firstPin and pinChangeStarted to carry state between
 * entries, and keeps a stored pin through PinStore. Success returns RESULT_OK and closes the
 * activity; rejection clears the input and plays a wiggle.
 */
package app.claim;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.AMVServiceApplication;
import app.PincodeActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import widgetlabs.amv.service.R;

/**
 * The runtime type of target must match classId, or the cast in onClick throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    // selects which of the click handlers runs for target
    public final int classId;
    /**
     * Shared by every branch; each branch casts it to a different type.
     */
    public final Object target;

    /**
     * target is the receiver for the chosen branch. Any classId other than 0 to 3 falls through
     * to the profile branch.
     */
    public ClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        String receiverName = "this$0";
        Object target = this.target;
        switch (classId) {
            case 0:
                ClaimFragment claimFragment = (ClaimFragment) target;
                // claimState must already hold a Claim, or checkNotNull throws.
                Object value = claimFragment.getViewModel().claimState.getValue();
                Intrinsics.checkNotNull(value);
                // Shows page items.size() + 1; for example, a form with 3 items opens page 4.
                claimFragment.showPage(((Claim) value).form.items.size() + 1);
                return;
            case 1:
                ClaimSubmissionFragment claimSubmissionFragment = (ClaimSubmissionFragment) target;
                Intrinsics.checkNotNullParameter(claimSubmissionFragment, "this$0");
                claimSubmissionFragment.getSectionDelegate().showPhotosPage(claimSubmissionFragment);
                return;
            case 2:
                DocumentsFragment photoDocumentFragment = (DocumentsFragment) target;
                Intrinsics.checkNotNullParameter(photoDocumentFragment, "this$0");
                // The fragment itself serves as the CoroutineScope, so the pick runs in that scope
                // and onClick returns without waiting for it.
                BuildersKt.launch(photoDocumentFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GalleryPickCoroutine(photoDocumentFragment, null));
                return;
            case 3:
                PincodeActivity pincodeActivity = (PincodeActivity) target;
                Intrinsics.checkNotNullParameter(pincodeActivity, receiverName);
                StringBuilder sb = new StringBuilder();
                TextView textView = pincodeActivity.textPinCode;
                // An unset lateinit textPinCode throws UninitializedPropertyAccessException here;
                // the throw null after it is never reached. The same pattern guards each later
                // field read.
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textPinCode");
                    throw null;
                }
                sb.append(textView.getText());
                String digit;
                // Any view id other than buttons 1 to 9 gives "0", so the zero key needs no case
                // of its own.
                switch (view.getId()) {
                    case R.id.btn_number_1:
                        digit = "1";
                        break;
                    case R.id.btn_number_2:
                        digit = "2";
                        break;
                    case R.id.btn_number_3:
                        digit = "3";
                        break;
                    case R.id.btn_number_4:
                        digit = "4";
                        break;
                    case R.id.btn_number_5:
                        digit = "5";
                        break;
                    case R.id.btn_number_6:
                        digit = "6";
                        break;
                    case R.id.btn_number_7:
                        digit = "7";
                        break;
                    case R.id.btn_number_8:
                        digit = "8";
                        break;
                    case R.id.btn_number_9:
                        digit = "9";
                        break;
                    default:
                        digit = "0";
                        break;
                }
                // With "12" shown and button 3 pressed, the new text is "123".
                sb.append(digit);
                String newText = sb.toString();
                TextView textView2 = pincodeActivity.textPinCode;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textPinCode");
                    throw null;
                }
                textView2.setText(newText);
                TextView textView3 = pincodeActivity.textPinCode;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textPinCode");
                    throw null;
                }
                // Only exactly four characters trigger a check; with fewer, the click only appends
                // the digit.
                if (textView3.getText().length() == 4) {
                    TextView textView4 = pincodeActivity.textPinCode;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textPinCode");
                        throw null;
                    }
                    String enteredPin = textView4.getText().toString();
                    PinStore pinStore = AMVServiceApplication.EnvironmentLookup.requireEnvironment(pincodeActivity).getPinStore();
                    PincodeActivity.Mode mode = pincodeActivity.mode;
                    if (mode == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mode");
                        throw null;
                    }
                    // Ordinal 0 sets a first pin with confirmation, 1 checks the stored pin, and 2
                    // changes it. Any other ordinal returns and leaves the four digits shown.
                    int ordinal = mode.ordinal();
                    // A break rejected jumps past the success code to the reset-and-wiggle code
                    // below. Running off the end of the block counts as success.
                    rejected: {
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                // A wrong pin is rejected; a correct one goes on to success.
                                if (!pinStore.checkPin(enteredPin)) {
                                    break rejected;
                                }
                            } else {
                                if (ordinal != 2) {
                                    return;
                                }
                                // changing an existing pin starts with the current one
                                if (pinStore.hasPin() && !pincodeActivity.pinChangeStarted) {
                                    // A correct current pin sets pinChangeStarted, so the next
                                    // four digits go to the new-pin steps and this check does not
                                    // run again. A wrong pin is rejected.
                                    if (pinStore.checkPin(enteredPin)) {
                                        TextView textView5 = pincodeActivity.textTitle;
                                        if (textView5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("textTitle");
                                            throw null;
                                        }
                                        textView5.setText(R.string.ttl_enter_new_pincode);
                                        pincodeActivity.resetInput();
                                        pincodeActivity.pinChangeStarted = true;
                                        return;
                                    }
                                    break rejected;
                                }
                                // When no pin is stored, or after the current pin passed, the
                                // first entry is kept in firstPin and the title asks for
                                // confirmation.
                                String firstPin = pincodeActivity.firstPin;
                                if (firstPin == null) {
                                    pincodeActivity.firstPin = enteredPin;
                                    TextView textView7 = pincodeActivity.textTitle;
                                    if (textView7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("textTitle");
                                        throw null;
                                    }
                                    textView7.setText(R.string.ttl_confirm_new_pincode);
                                    pincodeActivity.resetInput();
                                    return;
                                }
                                // On a mismatch firstPin is cleared, so the next entry starts
                                // over. For example, 1234 then 1243 goes back to step one.
                                if (!Intrinsics.areEqual(firstPin, enteredPin)) {
                                    pincodeActivity.firstPin = null;
                                    TextView textView6 = pincodeActivity.textTitle;
                                    if (textView6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("textTitle");
                                        throw null;
                                    }
                                    textView6.setText(R.string.ttl_enter_new_pincode);
                                    break rejected;
                                }
                                pinStore.setPin(enteredPin);
                            }
                        } else {
                            // The same two-step entry as in the change flow, but without checking
                            // a current pin.
                            String firstPin = pincodeActivity.firstPin;
                            if (firstPin == null) {
                                pincodeActivity.firstPin = enteredPin;
                                TextView textView9 = pincodeActivity.textTitle;
                                if (textView9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("textTitle");
                                    throw null;
                                }
                                textView9.setText(R.string.ttl_confirm_new_pincode);
                                pincodeActivity.resetInput();
                                return;
                            }
                            if (!Intrinsics.areEqual(firstPin, enteredPin)) {
                                pincodeActivity.firstPin = null;
                                TextView textView8 = pincodeActivity.textTitle;
                                if (textView8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("textTitle");
                                    throw null;
                                }
                                textView8.setText(R.string.ttl_enter_new_pincode);
                                break rejected;
                            }
                            pinStore.setPin(enteredPin);
                        }
                        // Every successful path returns RESULT_OK with "unlocked" set to true and
                        // closes the activity.
                        pincodeActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("unlocked", true));
                        pincodeActivity.finish();
                        return;
                    }
                    // rejected input: clear it and shake the pin field
                    pincodeActivity.resetInput();
                    View view2 = pincodeActivity.textPinCode;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textPinCode");
                        throw null;
                    }
                    view2.startAnimation(AnimationUtils.loadAnimation(pincodeActivity, R.anim.wiggle));
                }
                return;
            default:
                // profileDelegate must be set before any click, or this branch throws
                // UninitializedPropertyAccessException.
                ProfileFragment profileFragment = (ProfileFragment) target;
                Intrinsics.checkNotNullParameter(profileFragment, receiverName);
                PolicyNumbersNavigator policyNumbersNavigator = profileFragment.profileDelegate;
                if (policyNumbersNavigator != null) {
                    policyNumbersNavigator.showPolicyNumbers();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profileDelegate");
                    throw null;
                }
        }
    }
}
