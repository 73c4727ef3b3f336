/*
 * One click listener class serves several list adapters. The kind code picks how the stored
 * adapter and item are cast and which callback receives them. Each case forwards the adapter and
 * the item to that adapter's delegate or listener. The kind must match the adapter and item
 * actually stored, or the cast throws a ClassCastException when the click happens.
 */
package app.claim;

import android.view.View;

import java.io.File;

import adapter.ItemAdapter;

public final class SwitchingClickListener implements View.OnClickListener {

    /**
     * 0 to 6 select the named adapters in order; any other value, negatives included, goes to the
     * SavedFormsAdapter branch.
     */
    public final int kind;

    public final ItemAdapter adapter;

    public final Object item;

    public SwitchingClickListener(ItemAdapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClaimPhotoAdapter fileAdapter = (ClaimPhotoAdapter) this.adapter;
                File file = (File) this.item;
                fileAdapter.delegate.onRemoveClick(fileAdapter, file);
                return;
            case 1:
                ClaimSectionAdapter claimSectionAdapter = (ClaimSectionAdapter) this.adapter;
                ClaimSectionItem itemKey = (ClaimSectionItem) this.item;
                claimSectionAdapter.delegate.onSectionClick(claimSectionAdapter, itemKey);
                return;
            case 2:
                DamageReportAdapter damageReportAdapter = (DamageReportAdapter) this.adapter;
                OutboxItem outboxItem = (OutboxItem) this.item;
                damageReportAdapter.listener.onItemRemoved(damageReportAdapter, outboxItem);
                return;
            case 3:
                HelpSectionAdapter helpSectionAdapter = (HelpSectionAdapter) this.adapter;
                HelpSectionItem helpSectionItem = (HelpSectionItem) this.item;
                helpSectionAdapter.listener.onItemClick(helpSectionAdapter, helpSectionItem);
                return;
            case 4:
                EmergencyNumberAdapter emergencyNumberAdapter = (EmergencyNumberAdapter) this.adapter;
                InternationalEmergencyNumber internationalEmergencyNumber = (InternationalEmergencyNumber) this.item;
                kotlin.jvm.functions.Function1<? super InternationalEmergencyNumber, kotlin.Unit> clickListener = emergencyNumberAdapter.clickListener;
                // When the emergency number adapter has no click function, the click is ignored.
                if (clickListener != null) {
                    clickListener.invoke(internationalEmergencyNumber);
                    return;
                }
                return;
            case 5:
                PhotoGridAdapter photoGridAdapter = (PhotoGridAdapter) this.adapter;
                Document document = (Document) this.item;
                photoGridAdapter.listener.onPhotoClick(photoGridAdapter, document);
                return;
            case 6:
                IconTextAdapter iconTextAdapter = (IconTextAdapter) this.adapter;
                AppSection appSection = (AppSection) this.item;
                iconTextAdapter.delegate.onItemClick(iconTextAdapter, appSection);
                return;
            // The default case covers every kind not listed above and treats the adapter as
            // SavedFormsAdapter, reporting the item for removal.
            default:
                SavedFormsAdapter savedFormsAdapter = (SavedFormsAdapter) this.adapter;
                SavedFormItem savedFormItem = (SavedFormItem) this.item;
                savedFormsAdapter.listener.onRemove(savedFormsAdapter, savedFormItem);
                return;
        }
    }
}
