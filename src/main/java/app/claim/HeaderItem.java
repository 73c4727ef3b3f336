/*
 * A value object holding a single title string, with equality and a hash code based on that title
 * alone. hashCode calls title.hashCode directly, so a null title throws there, while equals
 * accepts null.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem {
	public final String title;
	public final String toString() {
		return new StringBuilder("HeaderItem(title=").append(title).append(')').toString();
	}

	public HeaderItem(String title) {
		this.title = title;
	}

	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof HeaderItem)) {
			return false;
		} else {
			HeaderItem other = (HeaderItem)object;
			if (!Intrinsics.areEqual(title, other.title)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public final int hashCode() {
		return title.hashCode();
	}
}
