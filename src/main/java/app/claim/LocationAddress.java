/*
 * Holds a two-line address where line1 is required and line2 may be null, with equality, hashing
 * and toString over both lines.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class LocationAddress {

	public final String line1;

	public final String line2;


	public LocationAddress(String line1, String line2) {
		// A null line1 throws here, which lets hashCode call line1.hashCode() without a check.
		Intrinsics.checkNotNullParameter(line1, "line1");
		this.line1 = line1;
		this.line2 = line2;
	}


	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (!(obj instanceof LocationAddress)) {
				return false;
			}
			LocationAddress other = (LocationAddress) obj;
			if (!Intrinsics.areEqual(this.line1, other.line1) || !Intrinsics.areEqual(this.line2, other.line2)) {
				return false;
			}
		}
		return true;
	}


	@Override
	public int hashCode() {
		int line2Hash = 0;
		// The result is 31 times line1's hash plus line2's hash, or plus 0 when line2 is null.
		int hashCode = this.line1.hashCode() * 31;
		String line2 = this.line2;
		if (line2 != null) {
			line2Hash = line2.hashCode();
		}
		return hashCode + line2Hash;
	}


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("LocationAddress(line1=");
		sb.append(this.line1);
		sb.append(", line2=");
		sb.append(this.line2);
		sb.append(")");
		return sb.toString();
	}


}
