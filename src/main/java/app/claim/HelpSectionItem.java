/*
 * Value object pairing a phone number with a section code, compared by both fields.
 */
package app.claim;

import app.types.AttributeTypes;
import kotlin.jvm.internal.Intrinsics;

public final class HelpSectionItem {

	public final String number;

	public final int section;

	public String toString() {
		StringBuilder sb = new StringBuilder("HelpSectionItem(number=");
		sb.append(number);
		sb.append(", section=").append(section);
		sb.append(')');
		return sb.toString();
	}

	public HelpSectionItem(String number, int section) {
		AttributeTypes.checkNotNullParameter(section, "section");
		this.number = number;
		this.section = section;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof HelpSectionItem)) {
			return false;
		}
		HelpSectionItem other = (HelpSectionItem) obj;
		// areEqual treats two null numbers as equal.
		if(!Intrinsics.areEqual(number, other.number)) {
			return false;
		}
		return section == other.section;
	}

	public final int hashCode() {
		int numberHash = number.hashCode();
		// For number "1", whose hash is 49, and a section whose ordinal is 2, the hash is 49 times
		// 31 plus 2, which is 1521.
		return AttributeTypes.ordinal(section) + (numberHash * 31);
	}

}
