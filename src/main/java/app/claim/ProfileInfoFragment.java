/*
 * Form screen for the user's stored personal data. loadForm declares seven text fields keyed
 * firstName, lastName, street, postalCode, city, phoneNumber and emailAddress, and loadValues
 * fills those keys from the address store's Profile. onStop reads the edited values back from the
 * view model's saved state and writes a new Profile to the same store. The three methods share
 * these key strings, so a key renamed in one must be renamed in all three.
 */
package app.claim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.support.ClaimFormUtils;
import app.view.ViewDetachUtils;
import app.util.ToolbarUtils;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class ProfileInfoFragment extends FormFragment {

    @Override // app.claim.FormFragment
    public final Object loadForm(Continuation<? super FormSchema> continuation) {
        String firstNameTxt = getString(R.string.form_first_name);

        FormSchema.FormField<?>[] fields =
                new FormSchema.FormField[7];

        // The two name fields and city use identical TextKind arguments; street, postal code,
        // phone and email each get their own set.
        FormSchema.FormField.FieldKind.TextKind textKind = new FormSchema.FormField.FieldKind.TextKind(4, false, 0, null, 30);
        Intrinsics.checkNotNullExpressionValue(firstNameTxt, "getString(R.string.form_first_name)");
        fields[0] = new FormSchema.FormField<>("firstName", textKind, firstNameTxt, null, false, false, 120);
        String lastNameTxt = getString(R.string.form_last_name);

        textKind = new FormSchema.FormField.FieldKind.TextKind(4, false, 0, null, 30);
        Intrinsics.checkNotNullExpressionValue(lastNameTxt, "getString(R.string.form_last_name)");
        fields[1] = new FormSchema.FormField<>("lastName", textKind, lastNameTxt, null, false, false, 120);
        String streetTxt = getString(R.string.form_street);

        textKind = new FormSchema.FormField.FieldKind.TextKind(3, false, 0, null, 30);
        Intrinsics.checkNotNullExpressionValue(streetTxt, "getString(R.string.form_street)");
        fields[2] = new FormSchema.FormField<>("street", textKind, streetTxt, null, false, false, 120);
        String zipCodeTxt = getString(R.string.form_zip_code);

        FormSchema.FormField.FieldKind.TextKind kind = new FormSchema.FormField.FieldKind.TextKind(0, false, 3, 5, 7);
        Intrinsics.checkNotNullExpressionValue(zipCodeTxt, "getString(R.string.form_zip_code)");
        fields[3] = new FormSchema.FormField<>("postalCode", kind, zipCodeTxt, null, false, false, 120);
        String placeTxt = getString(R.string.form_place);

        textKind = new FormSchema.FormField.FieldKind.TextKind(4, false, 0, null, 30);
        Intrinsics.checkNotNullExpressionValue(placeTxt, "getString(R.string.form_place)");
        fields[4] = new FormSchema.FormField<>("city", textKind, placeTxt, null, false, false, 120);
        String phoneNumberTxt = getString(R.string.form_phone_number);

        textKind = new FormSchema.FormField.FieldKind.TextKind(0, false, 4, null, 23);
        Intrinsics.checkNotNullExpressionValue(phoneNumberTxt, "getString(R.string.form_phone_number)");
        fields[5] = new FormSchema.FormField<>("phoneNumber", textKind, phoneNumberTxt, null, false, false, 120);
        String emailTxt = getString(R.string.form_email_address);

        textKind = new FormSchema.FormField.FieldKind.TextKind(0, false, 2, null, 23);
        Intrinsics.checkNotNullExpressionValue(emailTxt, "getString(R.string.form_email_address)");
        fields[6] = new FormSchema.FormField<>("emailAddress", textKind, emailTxt, null, false, false, 120);
        return new FormSchema(CollectionsKt.listOf(fields));
    }

    @Override // app.claim.FormFragment
    public final Object loadValues(Continuation<? super Entity> continuation) {
        Profile profile = this.getMainActivity().getAddressStore().getAddress();

        ParcelableValueMap values = ClaimFormUtils.createDefault();

        // Copies each Profile field under the same key that loadForm declared for it.
        values.putString("city", profile.city);
        values.putString("emailAddress", profile.emailAddress);
        values.putString("firstName", profile.firstName);
        values.putString("lastName", profile.lastName);
        values.putString("phoneNumber", profile.phoneNumber);
        values.putString("postalCode", profile.postalCode);
        values.putString("street", profile.street);

        return values;
    }

    @Override // app.claim.FormFragment, androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        // Saved state is read after super.onStop. When it holds no data, nothing is written and
        // the stored Profile stays as it was.
        Entity formData = (Entity) this.getViewModel().savedState.getValue();

        if (formData == null) {
            return;
        }

        // The arguments are positional, so their order (city, email, first name, last name, phone,
        // postal code, street) must stay in step with Profile's constructor. If the parameters
        // share a type, a swap compiles and silently stores values in the wrong fields.
        Profile profile = new Profile(formData.getText("city"), formData.getText("emailAddress"), formData.getText("firstName"), formData.getText("lastName"), formData.getText("phoneNumber"), formData.getText("postalCode"), formData.getText("street"));

        // This runs on every stop, so edits are saved whenever the fragment stops.
        this.getMainActivity().getAddressStore().saveAddress(profile);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_profile_infos, container, false);
        Intrinsics.checkNotNull(view);
        return view;
    }

    @Override // app.claim.FormFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View footer = view.findViewById(R.id.footer);

        // Throws if the fragment_profile_infos layout has no view with id footer.
        Intrinsics.checkNotNullExpressionValue(footer, "");
        // The footer is removed from its current parent before it is passed to setFocusedView.
        ViewDetachUtils.detachFromParent(footer);
        setFocusedView(footer);
        ToolbarUtils.setToolbarTitle(this, R.string.ttl_personalData);
    }
}
