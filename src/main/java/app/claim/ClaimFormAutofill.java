/*
 * Holds a message together with an Entity of values, and compares, hashes and prints by both
 * fields.
 */
package app.claim;

import java.util.Objects;

public final class ClaimFormAutofill {
    public final String message;
    public final Entity values;

    public ClaimFormAutofill(String message,
                             Entity values) {
        this.message = message;
        this.values = values;
    }

    @Override
    public final String toString() {
        return "ClaimFormAutofill(message=" + this.message + ", values=" + this.values + ')';
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which uses Objects.equals, this calls hashCode on both fields directly,
        // so message and values must be non-null whenever the object is hashed.
        return (this.message.hashCode() * 31) + this.values.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ClaimFormAutofill)) return false;
        ClaimFormAutofill claimFormAutofill = (ClaimFormAutofill) obj;
        return Objects.equals(this.message, claimFormAutofill.message) && Objects.equals(this.values, claimFormAutofill.values);
    }
}
