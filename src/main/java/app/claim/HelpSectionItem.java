package app.claim;

/**
 * Value type for one help row: a phone number plus the section it belongs to.
 */
public final class HelpSectionItem {

	public final String number;

	public final int section;

	public String toString() {
		StringBuilder sb = a.b_2.b("HelpSectionItem(number=");
		sb.append(number);
		sb.append(", section=").append(section);
		sb.append(')');
		return sb.toString();
	}

	public HelpSectionItem(String str, int i) {
		androidx.appcompat.widget.c1_2.d(i, "section");
		number = str;
		section = i;
	}

	/**
	 * Two items are equal only when both number and section match, and hashCode uses the same two
	 * fields.
	 */
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof HelpSectionItem)) {
			return false;
		}
		HelpSectionItem helpsectionitem = (HelpSectionItem) obj;
		if(!s1.a_2.a(number, helpsectionitem.number)) {
			return false;
		}
		return section == helpsectionitem.section;
	}

	/**
	 * Calls number.hashCode(), so number must not be null when the item is hashed.
	 */
	public final int hashCode() {
		int i = number.hashCode();
		return p.h_2.b(section) + (i * 31);
	}

}
