/*
 * Holds a policy number with an id, a note, an insurance type and a value. The id is fixed, while
 * the other three fields can be changed after construction. Equality compares all four fields.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyNumber {

    public final long id;
    public String note;
    public InsuranceType type;
    public String value;

    public PolicyNumber(long id, String note, InsuranceType type, String value) {
        this.id = id;
        this.note = note;
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return "PolicyNumber(id=" + id + ", note=" + note + ", type=" + type + ", value=" + value + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PolicyNumber))
            return false;
        PolicyNumber that = (PolicyNumber) other;
        if (id != that.id)
            return false;
        if (!Intrinsics.areEqual(note, that.note))
            return false;
        if (!Intrinsics.areEqual(type, that.type))
            return false;
        if (!Intrinsics.areEqual(value, that.value))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The long id is folded to an int by XOR-ing its high and low halves, then note, type and
        // value are mixed in with factor 31, where a null note adds 0. For id 1 with a null note,
        // the prefix is 31 * 31 = 961 before type and value are added. Changing a mutable field
        // changes the hash, so an instance stored in a hash-based collection must not be modified.
        int result = ((int) (id ^ id >>> 32) * 31 + (note == null ? 0 : note.hashCode())) * 31;
        result = (type.hashCode() + result) * 31;
        return value.hashCode() + result;
    }
}
