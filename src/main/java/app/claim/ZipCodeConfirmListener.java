/*
 * Handles the confirm button of the postcode dialog. Non-empty input closes the dialog and is
 * trimmed of leading and trailing characters with codes up to 32. The trimmed postcode is then
 * saved as the profile's postal code, with all other profile fields kept. Finally the code is
 * parsed as an int and PostalCodeLookup is started for it with the dialog as owner.
 */
package app.claim;

import android.content.DialogInterface;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.ToolbarUtils;
import kotlin.jvm.internal.Intrinsics;
import lookup.PostalCodeLookup;

/**
 * Handles the dialog's confirm button by saving the typed postcode.
 */
public final class ZipCodeConfirmListener implements android.content.DialogInterface.OnClickListener {
    public final AppCompatEditText editText;
    public final ZipCodeDialog owner;

    public ZipCodeConfirmListener(AppCompatEditText editText, ZipCodeDialog owner) {
        this.editText = editText;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        final AppCompatEditText editText = this.editText;
        final ZipCodeDialog owner = this.owner;
        // These checks apply to the fields set in the constructor and throw if either one is null.
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        final Editable text = editText.getText();
        // With empty input the dialog stays open and nothing is saved.
        if (text != null && text.length() != 0) {
            // The dialog closes before the postcode is trimmed, saved or parsed, so an error after
            // this point happens with the dialog already gone.
            dialog.dismiss();
            final String input = String.valueOf(editText.getText());
            // strip leading and trailing characters up to and including the space
            int end = input.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                final boolean isSpace = Intrinsics.compare(input.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!isSpace) {
                    break;
                }
                end--;
            }
            final String postalCode = input.subSequence(start, end + 1).toString();
            // The current address is read from the store before the new one is saved, so every
            // other field keeps its value.
            final AddressStore addressStore = ToolbarUtils.requireComponent(owner).getAddressStore();
            final Profile profile = ToolbarUtils.requireComponent(owner).getAddressStore().getAddress();
            // Only the slot between email and phone takes the new text. All other fields are
            // copied from the current address.
            addressStore.saveAddress(new Profile(profile.city, profile.emailAddress, profile.firstName, profile.lastName,
                    profile.phoneNumber, postalCode, profile.street));

            // The address is saved before parsing. Integer.parseInt throws NumberFormatException
            // for non-numeric text such as "12 34".
            PostalCodeLookup.start(Integer.parseInt(postalCode), owner);
        }
    }
}
