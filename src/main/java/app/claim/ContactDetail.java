/*
 * Pairs an int contact type with a string value. Equality compares the raw type and the value, and
 * toString shows the type through Contact.typeName.
 */
package app.claim;

import app.types.AttributeTypes;
import kotlin.jvm.internal.Intrinsics;

public final class ContactDetail {

    public final int type;
    public final String value;

    public ContactDetail(int type, String value) {
        AttributeTypes.checkNotNullParameter(type, "type");
        this.type = type;
        this.value = value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContactDetail(type=");
        sb.append(Contact.typeName(this.type));
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactDetail)) {
            return false;
        }
        ContactDetail other = (ContactDetail) o;
        if (this.type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    /**
     * The hash comes from AttributeTypes.ordinal(type) rather than the raw int, and then folds in
     * value. value must be non-null here, although equals accepts a null one.
     */
    @Override
    public final int hashCode() {
        int left = AttributeTypes.ordinal(this.type);
        int hashCode = (left * 31) + this.value.hashCode();
        return hashCode;
    }
}
