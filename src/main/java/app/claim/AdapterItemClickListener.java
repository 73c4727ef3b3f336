/*
 * Click listener shared by several list adapters. The constructor stores an adapter, an item and a
 * case index. onClick casts the adapter and the item to the pair that the index selects, then
 * calls the matching delegate or listener method with both.
 */
package app.claim;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener shared by several adapters. It forwards the adapter and the item to that
 * adapter's delegate or listener.
 */
public final class AdapterItemClickListener
implements View.OnClickListener {


    // Fields
    //
    public final Object item;
    public final adapter.ItemAdapter owner;

    /**
     * Selects the branch taken in onClick; BaseFormFieldAdapter passes 5 for the removal icon of a
     * required field.
     */
    public final int caseIndex;


    // Construction
    //
    public AdapterItemClickListener(adapter.ItemAdapter owner, Object item, int caseIndex) {
        // For example, new AdapterItemClickListener(formAdapter, field, 5) later runs
        // formAdapter.delegate.onItemLongClick(formAdapter, field).
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.item = item;

    }

    @Override
    public void onClick(View v) {

        // owner and item must match caseIndex. 0 is PhotoSourceAdapter with AttachmentSource, 1 is
        // ContactDetailAdapter with ContactDetail, and 2 is DashboardAdapter with DashboardItem. 3
        // is ContactsAdapter with Contact, 4 is EditPolicyNumberAdapter with PolicyNumber, 5 is
        // BaseFormFieldAdapter with FormField, and 6 is HelpSectionAdapter with HelpSectionItem. Any
        // other index expects ParkingPlaceAdapter with Place. A mismatch throws ClassCastException
        // on click, not at construction.
        switch (caseIndex) {
            default:

                // Reached for every index other than 0 to 6, negative ones included; casts to
                // ParkingPlaceAdapter and NearbyPlace and reports a place click.
                ParkingPlaceAdapter placeAdapter = (ParkingPlaceAdapter) this.owner;
                NearbyPlace place = (NearbyPlace) this.item;
                // A null owner or item throws here, before the delegate is reached.
                Intrinsics.checkNotNullParameter(placeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(place, "$item");
                placeAdapter.delegate.onPlaceClick(placeAdapter, place);
                return;
            // Reports the chosen attachment source to the photo source adapter's delegate.
            case 0:
                PhotoSourceAdapter photoAdapter = (PhotoSourceAdapter) this.owner;
                AttachmentSource attachment = (AttachmentSource) this.item;
                Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(attachment, "$item");
                photoAdapter.delegate.onSourceSelected(photoAdapter, attachment);
                return;

            case 1:
                ContactDetailAdapter contactDetailAdapter = (ContactDetailAdapter) this.owner;
                ContactDetail value = (ContactDetail) this.item;
                Intrinsics.checkNotNullParameter(contactDetailAdapter, "this$0");
                Intrinsics.checkNotNullParameter(value, "$item");

                contactDetailAdapter.delegate.onContactAction(contactDetailAdapter, value);
                return;
            case 2:

                // Casts the item to HelpTopic and hands it to the dashboard adapter's listener as
                // an item click.
                DashboardAdapter dashboardAdapter = (DashboardAdapter) this.owner;
                HelpTopic dashboardItem = (HelpTopic) this.item;
                Intrinsics.checkNotNullParameter(dashboardAdapter, "this$0");
                Intrinsics.checkNotNullParameter(dashboardItem, "$item");
                dashboardAdapter.listener.onItemClick(dashboardAdapter, dashboardItem);
                return;
            case 3:

                ContactsAdapter contactsAdapter = (ContactsAdapter) this.owner;

                // The contact goes to contactEditClicked on the contacts adapter's listener.
                Contact contact = (Contact) this.item;
                Intrinsics.checkNotNullParameter(contactsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(contact, "$item");
                // This case reports a removal to the contacts listener, not a selection.
                contactsAdapter.listener.contactEditClicked(contactsAdapter, contact);
                return;
            case 4:
                EditPolicyNumberAdapter contactNumberAdapter = (EditPolicyNumberAdapter) this.owner;
                PolicyNumber policyNumber = (PolicyNumber) this.item;
                Intrinsics.checkNotNullParameter(contactNumberAdapter, "this$0");
                Intrinsics.checkNotNullParameter(policyNumber, "$item");

                // A policy number click reaches the delegate as a deletion request.
                contactNumberAdapter.delegate.policyNumberDeletionClicked(contactNumberAdapter, policyNumber);
                return;
            case 5:

                // Comes from the indicator icon that BaseFormFieldAdapter.bindField sets on
                // required fields; the tap reaches the delegate as onItemLongClick, not
                // onItemClick.
                BaseFormFieldAdapter formFieldAdapter = (BaseFormFieldAdapter) this.owner;

                FormField formField = (FormField) this.item;
                Intrinsics.checkNotNullParameter(formFieldAdapter, "this$0");
                Intrinsics.checkNotNullParameter(formField, "$item");
                formFieldAdapter.delegate.onItemLongClick(formFieldAdapter, formField);
                return;
            case 6:

                // Hands a help section item to the listener's onInfoClick.
                HelpSectionAdapter helpSectionAdapter = (HelpSectionAdapter) this.owner;

                HelpSectionItem helpSectionItem = (HelpSectionItem) this.item;
                Intrinsics.checkNotNullParameter(helpSectionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(helpSectionItem, "$item");
                helpSectionAdapter.listener.onInfoClick(helpSectionAdapter, helpSectionItem);

                return;
        }


    }
}
