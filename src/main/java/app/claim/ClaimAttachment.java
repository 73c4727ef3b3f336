/*
 * Immutable value that pairs one request body with a file name and a name, with field-by-field
 * equality, hashing and a readable string form.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

public final class ClaimAttachment {
   @Override
	public final String toString() {
		return "ClaimAttachment(body=" + this.body + ", fileName=" + this.fileName + ", name=" + this.name + ')';
	}
	
	public final RequestBody body;
	/**
	 * The constructor rejects a null fileName or name at once. It stores body as given.
	 */
	public ClaimAttachment(RequestBody body, String fileName, String name) {
		Intrinsics.checkNotNullParameter(fileName, "fileName");
		Intrinsics.checkNotNullParameter(name, "name");
		
		this.body = body;
		this.fileName = fileName;
		this.name = name;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ClaimAttachment)) {
			return false;
		}
		
		ClaimAttachment claimAttachment = (ClaimAttachment) other;
		if (!Intrinsics.areEqual(this.body, claimAttachment.body)) {
			return false;
		} else if (!Intrinsics.areEqual(this.fileName, claimAttachment.fileName)) {
			return false;
		} else if (!Intrinsics.areEqual(this.name, claimAttachment.name)) {
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public final int hashCode() {
		// The result is 31 * (31 * body + fileName) + name over the three hashes. For hashes 1, 2
		// and 3 that gives 31 * 33 + 3 = 1026.
		int bodyHash = this.body.hashCode() * 31;
		int fileNameHash = (this.fileName.hashCode() + bodyHash) * 31;
		return this.name.hashCode() + fileNameHash;
	}
	public final String name;
	public final String fileName;
	
}
