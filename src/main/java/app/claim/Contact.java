/*
 * Immutable record of one contact: an id, a required name and optional address, email, fax, phone
 * and function text. It also holds int codes for kinds of contact detail and a way to name them.
 * Equality compares all eleven fields in turn, and hashing folds the same fields in the same
 * order, so equal contacts hash alike.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class Contact {
	@Override
	public final String toString() {
		return "Contact(id=" + this.id + ", name=" + this.name + ", address=" + this.address + ", emailAddressPersonal=" + this.emailAddressPersonal + ", emailAddressWork=" + this.emailAddressWork + ", faxNumberHome=" + this.faxNumberHome + ", faxNumberWork=" + this.faxNumberWork + ", function=" + this.function + ", phoneNumberHome=" + this.phoneNumberHome + ", phoneNumberMobile=" + this.phoneNumberMobile + ", phoneNumberWork=" + this.phoneNumberWork + ')';
	}
	
	/**
	 * Only name is checked for null. Every other text field may be null and then counts as 0 when
	 * hashing.
	 */
	public Contact(long id, String name, String address, String emailAddressPersonal, String emailAddressWork, String faxNumberHome, String faxNumberWork, String function, String phoneNumberHome, String phoneNumberMobile, String phoneNumberWork) {
		Intrinsics.checkNotNullParameter(name, "name");
		
		this.id = id;
		this.name = name;
		this.address = address;
		this.emailAddressPersonal = emailAddressPersonal;
		this.emailAddressWork = emailAddressWork;
		this.faxNumberHome = faxNumberHome;
		this.faxNumberWork = faxNumberWork;
		this.function = function;
		this.phoneNumberHome = phoneNumberHome;
		this.phoneNumberMobile = phoneNumberMobile;
		this.phoneNumberWork = phoneNumberWork;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Contact)) {
			return false;
		}
		
		Contact contact = (Contact) other;
		
		// The primitive id is compared first. The text fields follow through Intrinsics.areEqual,
		// which treats two nulls as equal.
		if (this.id != contact.id) {
			return false;
		} else if (!Intrinsics.areEqual(this.name, contact.name)) {
			return false;
		} else if (!Intrinsics.areEqual(this.address, contact.address)) {
			return false;
		} else if (!Intrinsics.areEqual(this.emailAddressPersonal, contact.emailAddressPersonal)) {
			return false;
		} else if (!Intrinsics.areEqual(this.emailAddressWork, contact.emailAddressWork)) {
			return false;
		} else if (!Intrinsics.areEqual(this.faxNumberHome, contact.faxNumberHome)) {
			return false;
		} else if (!Intrinsics.areEqual(this.faxNumberWork, contact.faxNumberWork)) {
			return false;
		} else if (!Intrinsics.areEqual(this.function, contact.function)) {
			return false;
		} else if (!Intrinsics.areEqual(this.phoneNumberHome, contact.phoneNumberHome)) {
			return false;
		} else if (!Intrinsics.areEqual(this.phoneNumberMobile, contact.phoneNumberMobile)) {
			return false;
		} else if (!Intrinsics.areEqual(this.phoneNumberWork, contact.phoneNumberWork)) {
			return false;
		} else {
			return true;
		}
	}
	
	// Kinds of contact detail, as int values of the detail type: 1 is the first kind.
	public static final int EMAIL_HOME = 1;
	public static final int EMAIL_WORK = 2;
	public static final int FAX_HOME = 3;
	public static final int FAX_WORK = 4;
	public static final int PHONE_HOME = 5;
	public static final int PHONE_MOBILE = 6;
	public static final int PHONE_WORK = 7;

	/**
	 * The name of a contact detail type (EMAIL_HOME .. PHONE_WORK), e.g. "EMAIL_HOME" for 1; "null"
	 * for 0, the value that stands for no type.
	 */
	public static String typeName(int type) {
		// Each code from 1 to 7 maps to its constant's name. Any other value, including negatives
		// and values above 7, falls to the default and gets the four-letter string "null", not a
		// null reference.
		switch (type) {
			case 1:
				return "EMAIL_HOME";
			case 2:
				return "EMAIL_WORK";
			case 3:
				return "FAX_HOME";
			case 4:
				return "FAX_WORK";
			case 5:
				return "PHONE_HOME";
			case 6:
				return "PHONE_MOBILE";
			case 7:
				return "PHONE_WORK";
			default:
				return "null";
		}
	}

	public final String address;
	public final String emailAddressPersonal;
	public final String emailAddressWork;
	public final String faxNumberHome;
	public final String faxNumberWork;
	
	/**
	 * Identifier of the contact; it is the only primitive field and the first one equals compares.
	 */
	public final long id;
	public final String function;
	public final String name;
	public final String phoneNumberHome;
	public final String phoneNumberMobile;
	public final String phoneNumberWork;
	
	@Override
	public final int hashCode() {
		// The id is folded to an int by xoring its high and low 32-bit halves. For id 4294967301
		// (2^32 + 5) that is 5 xor 1 = 4.
		long id = this.id;
		// The running value starts as (31 * foldedId + name hash) * 31. name needs no null guard
		// because the constructor rejects null.
		int hashCode = (this.name.hashCode() + ((int) (id ^ (id >>> 32))) * 31) * 31;
		String address = this.address;
		// A null optional field adds 0 before the next multiply by 31.
		int hashCode2 = (hashCode + (address == null ? 0 : address.hashCode())) * 31;
		String emailAddressPersonal = this.emailAddressPersonal;
		int hashCode3 = (hashCode2 + (emailAddressPersonal == null ? 0 : emailAddressPersonal.hashCode())) * 31;
		String emailAddressWork = this.emailAddressWork;
		int hashCode4 = (hashCode3 + (emailAddressWork == null ? 0 : emailAddressWork.hashCode())) * 31;
		String faxNumberHome = this.faxNumberHome;
		int hashCode5 = (hashCode4 + (faxNumberHome == null ? 0 : faxNumberHome.hashCode())) * 31;
		String faxNumberWork = this.faxNumberWork;
		int hashCode6 = (hashCode5 + (faxNumberWork == null ? 0 : faxNumberWork.hashCode())) * 31;
		String function = this.function;
		int hashCode7 = (hashCode6 + (function == null ? 0 : function.hashCode())) * 31;
		String phoneNumberHome = this.phoneNumberHome;
		int hashCode8 = (hashCode7 + (phoneNumberHome == null ? 0 : phoneNumberHome.hashCode())) * 31;
		String phoneNumberMobile = this.phoneNumberMobile;
		int hashCode9 = (hashCode8 + (phoneNumberMobile == null ? 0 : phoneNumberMobile.hashCode())) * 31;
		String phoneNumberWork = this.phoneNumberWork;
		// The last field is added without a final multiply.
		return hashCode9 + (phoneNumberWork == null ? 0 : phoneNumberWork.hashCode());
	}
}
