/*
 * One click-listener class is shared by many adapters. kind says which adapter type owner is and
 * which item type item is. onClick casts both and passes the item, together with the adapter, to
 * that adapter's listener or delegate callback. All three fields are fixed at construction, so
 * each row needs its own instance bound to its item.
 */
package app.claim;

import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The kind given at construction must match the owner and item types cast below. A
        // mismatch is only caught as a ClassCastException when the row is clicked, not when the
        // listener is built.
        switch (kind) {
            case 0:
                IconTextItemDelegate iconTextItemDelegate = (IconTextItemDelegate)this.owner;
                InsuranceRequest item = (InsuranceRequest) this.item;
                // If owner or item was null, these checks fail at once with a NullPointerException
                // naming the captured variable.
                Intrinsics.checkNotNullParameter(iconTextItemDelegate, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                iconTextItemDelegate.listener.onItemClicked(iconTextItemDelegate, item);
                break;
            case 1:
                ClaimPhotoAdapter claimPhotoAdapter = (ClaimPhotoAdapter)this.owner;
                File file = (File) this.item;
                Intrinsics.checkNotNullParameter(claimPhotoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(file, "$item");
                claimPhotoAdapter.delegate.onPhotoClick(claimPhotoAdapter, file);
                break;
            case 2:
                DamageReportAdapter savedFormsAdapter = (DamageReportAdapter)this.owner;
                OutboxItem outboxItem = (OutboxItem) this.item;
                SimpleDateFormat simpleDateFormat = DamageReportAdapter.dateFormat;
                Intrinsics.checkNotNullParameter(savedFormsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(outboxItem, "$item");
                savedFormsAdapter.listener.onItemSelected(savedFormsAdapter, outboxItem);
                break;
            case 3:
                PhotoDocumentationAdapter photoGridAdapter2 = (PhotoDocumentationAdapter)this.owner;
                Document document2 = (Document) this.item;
                Intrinsics.checkNotNullParameter(photoGridAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(document2, "$item");
                photoGridAdapter2.delegate.onPhotoClick(photoGridAdapter2, document2);
                break;
            case 4:
                ContactsAdapter contactsAdapter = (ContactsAdapter)this.owner;
                Contact contact = (Contact) this.item;
                Intrinsics.checkNotNullParameter(contactsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(contact, "$item");
                // Unlike the other cases, kind 4 reports a request to delete the contact rather
                // than a plain selection.
                contactsAdapter.listener.contactDeletionClicked(contactsAdapter, contact);
                break;
            case 5:
                EditPolicyNumberAdapter contactNumberAdapter = (EditPolicyNumberAdapter)this.owner;
                PolicyNumber policyNumber = (PolicyNumber) this.item;
                Intrinsics.checkNotNullParameter(contactNumberAdapter, "this$0");
                Intrinsics.checkNotNullParameter(policyNumber, "$item");
                contactNumberAdapter.delegate.onRemoveClicked(contactNumberAdapter, policyNumber);
                break;
            case 6:
                BaseFormFieldAdapter formFieldAdapter = (BaseFormFieldAdapter)this.owner;
                FormField formField = (FormField) this.item;
                Intrinsics.checkNotNullParameter(formFieldAdapter, "this$0");
                Intrinsics.checkNotNullParameter(formField, "$item");
                formFieldAdapter.delegate.onItemClick(formFieldAdapter, formField);
                break;
            case 7:
                ProfileUpdateAdapter profileUpdateAdapter = (ProfileUpdateAdapter)this.owner;
                YoungAndHomeUpdate youngAndHomeUpdate = (YoungAndHomeUpdate) this.item;
                Intrinsics.checkNotNullParameter(profileUpdateAdapter, "this$0");
                Intrinsics.checkNotNullParameter(youngAndHomeUpdate, "$item");
                profileUpdateAdapter.listener.onClick(profileUpdateAdapter, youngAndHomeUpdate);
                break;
            // Any kind above 7, and any negative kind, lands here. In that case owner must be a
            // ServiceCenterAdapter and item a ServiceCenter.
            default:
                ServiceCenterAdapter serviceCenterAdapter = (ServiceCenterAdapter)this.owner;
                ServiceCenter serviceCenter = (ServiceCenter) this.item;
                Intrinsics.checkNotNullParameter(serviceCenterAdapter, "this$0");
                Intrinsics.checkNotNullParameter(serviceCenter, "$item");
                serviceCenterAdapter.delegate.onServiceCenterClick(serviceCenterAdapter, serviceCenter);
                break;
        }
    }

    public final int kind;
    public final adapter.ItemAdapter owner;
    public final Object item;

    /**
     * The first parameter is the adapter that created the row. It is stored as owner and cast
     * according to kind when a click arrives.
     */
    public ItemClickListener(adapter.ItemAdapter fragment, Object item, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.item = item;
    }
}
