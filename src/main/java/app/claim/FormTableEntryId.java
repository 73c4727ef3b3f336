/*
 * Value key made of an int discriminator and a non-null field key. Two ids are equal only when
 * both parts match, which fits it for use as a map key or list identity.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class FormTableEntryId {
    public final int discriminator;
    public final String fieldKey;

    public FormTableEntryId(int discriminator, String fieldKey) {
        Intrinsics.checkNotNullParameter(fieldKey, "fieldKey");
        this.discriminator = discriminator;
        this.fieldKey = fieldKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormTableEntryId)) {
            return false;
        }
        FormTableEntryId other = (FormTableEntryId) obj;
        if (this.discriminator != other.discriminator) {
            return false;
        }
        return Intrinsics.areEqual(this.fieldKey, other.fieldKey);
    }

    @Override
    public final int hashCode() {
        // Adds 31 times the discriminator to the key's hash. For example, discriminator 2 and key
        // "a" give 97 + 62 = 159.
        return this.fieldKey.hashCode() + (this.discriminator * 31);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("FormTableEntryId(discriminator=");
        m.append(this.discriminator);
        m.append(", fieldKey=");
        m.append(this.fieldKey);
        m.append(')');
        return m.toString();
    }
}
