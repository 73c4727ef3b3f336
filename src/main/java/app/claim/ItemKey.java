package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class ItemKey {
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemKey) {
                InsuranceRequest.Item thisKey = this.key;
                String thisLabel;
                String otherLabel = null;
                if (thisKey == null) {
                    thisLabel = null;
                } else {
                    thisLabel = thisKey.label;
                }
                InsuranceRequest.Item otherKey = ((ItemKey)other).key;
                if (otherKey != null) {
                    otherLabel = otherKey.label;
                }
                if (Intrinsics.areEqual(thisLabel, otherLabel)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        InsuranceRequest.Item item = this.key;
        String label;
        if (item == null) {
            label = null;
        } else {
            label = item.label;
        }
        int hash = 0;
        if (label != null) {
            hash = label.hashCode();
        }
        return hash;
    }

    public final InsuranceRequest.Item key;
    public final boolean isPrimary;

    public ItemKey(InsuranceRequest.Item item, boolean isPrimary) {
        this.key = item;
        this.isPrimary = isPrimary;
    }
}
