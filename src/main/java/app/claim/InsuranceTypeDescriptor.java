/*
 * Value pairing a display name with an insurance type; both must be non-null, and equality and
 * hashing use both.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceTypeDescriptor {

	public final String name;

	public final InsuranceType type;

	public InsuranceTypeDescriptor(String name, InsuranceType type) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(type, "type");
		this.name = name;
		this.type = type;
	}

	@Override
	public String toString() {
		return "InsuranceTypeDescriptor(name=" + this.name + ", type=" + this.type + ")";
	}

	@Override
	public int hashCode() {
		// For example, name hash 2 and type hash 5 give 2*31+5 = 67.
		return this.name.hashCode()*31+this.type.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof InsuranceTypeDescriptor)) {
			return false;
		}
		InsuranceTypeDescriptor type = (InsuranceTypeDescriptor) other;
		if (!Intrinsics.areEqual(this.name, type.name)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.type,type.type)) {
			return false;
		}
		return true;
	}
}
