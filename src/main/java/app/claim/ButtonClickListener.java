/*
 * Handles clicks on a claims screen, and the type given at construction decides what happens. Type
 * 0 starts a postal-code lookup from the address stored in the main activity, or opens
 * ZipCodeDialog when no postal code is stored. Any other type shows a cancelable message dialog.
 * The target fragment must be attached when the click arrives, because both branches call
 * requireActivity or requireFragmentManager.
 */
package app.claim;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import lookup.PostalCodeLookup;

import widgetlabs.amv.service.R;

public final class ButtonClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 has its own case, and every other value shares the
     * dialog branch.
     */
    public final int type;
    public final ClaimsFragment target;

    public ButtonClickListener(final ClaimsFragment target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override public final void onClick(final View view) {
        final int type = this.type;
        switch (type) {
            default: {
                final Fragment fragment = this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws if the fragment is not attached, so the dialog always
                // gets a live activity as its context.
                final FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                builder.setMessage(R.string.txt_easy_info);
                builder.setCancelable(true);
                builder.show();
                break;
            }
            case 0: {
                final ClaimsFragment fragment = this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final String postalCode = fragment.getMainActivity().getAddressStore().getAddress().postalCode;
                // without a stored postal code the user is asked to enter one first
                if (postalCode == null || postalCode.length() == 0) {
                    // The tag lets the fragment manager find this dialog again.
                    new ZipCodeDialog().show(fragment.requireFragmentManager(), "enter_postal_code");
                } else {
                    // The stored code is parsed as a base-10 integer and passed to the lookup
                    // together with the fragment.
                    PostalCodeLookup.start(Integer.parseInt(postalCode, 10), fragment);
                }
                break;
            }
        }
    }
}
