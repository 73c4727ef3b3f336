package app.claim;

import java.io.File;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for a stored document. Equality compares all five fields.
 */
public final class Document2 {
    public final Date dateCreated;
    public final Date dateRelated;
    public final File file;
    public final long id;
    public final String title;

    public Document2(
            final Date dateCreated, final Date dateRelated, final File file,
            final long id,
            final String title) {
        this.dateCreated = dateCreated;
        this.dateRelated = dateRelated;
        this.file = file;
        this.id = id;
        this.title = title;
    }

    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof Document2)) {
                return false;
            }
            final Document2 document2;
            if (!Intrinsics.areEqual(this.dateCreated, (document2 = (Document2) o).dateCreated)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dateRelated, document2.dateRelated)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.file, document2.file)) {
                return false;
            }
            if (this.id != document2.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, document2.title)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // dateCreated and file must be non-null here. dateRelated and title may be null and count
        // as 0.
        int hashCode = this.dateCreated.hashCode() * 31;
        final Date dateRelated;
        int n = 0;
        if ((dateRelated = this.dateRelated) != null) {
            n = dateRelated.hashCode();
        }
        final int n2 = (hashCode + n) * 31;
        final int hashCode2 = this.file.hashCode();
        final long id = this.id;
        // The long id is folded to an int by XORing its high and low halves. For example, id 1
        // contributes 1 and id 2^32 contributes 1.
        final int n3 = (n2 + hashCode2) * 31 + (int) (id ^ id >>> 32);
        final String title = this.title;
        return n3 * 31 + ((title != null) ? title.hashCode() : 0);
    }

    @Override public final String toString() {
        // Prints the name "Document", not the class name.
        final StringBuilder append = new StringBuilder().append("Document(dateCreated=").append(this.dateCreated).append(", dateRelated=").append(this.dateRelated).append(", file=").append(this.file).append(", id=");
        append.append(this.id).append(", title=").append(this.title).append(')');
        return append.toString();
    }
}
