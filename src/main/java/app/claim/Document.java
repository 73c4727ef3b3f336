/*
 * Immutable record of a stored document: creation and related dates, the file, the numeric id and
 * a title. It has value equality, a matching hash code and a readable string form.
 * DocumentTable.readDocuments produces it from query rows, and DocumentsSpanSizeLookup uses its
 * type to give document items a single grid column.
 */
package app.claim;

import java.io.File;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for a stored document. Equality compares all five fields.
 */
public final class Document {
    public final Date dateCreated;
    public final Date dateRelated;
    public final File file;
    public final long id;
    public final String title;

    public Document(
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
        // The same reference is equal at once; otherwise the other object must be a Document with
        // every field equal, where a null matches only a null.
        if (this != o) {
            if (!(o instanceof Document)) {
                return false;
            }
            final Document other;
            if (!Intrinsics.areEqual(this.dateCreated, (other = (Document) o).dateCreated)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dateRelated, other.dateRelated)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.file, other.file)) {
                return false;
            }
            if (this.id != other.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // dateCreated and file must be non-null here. dateRelated and title may be null and count
        // as 0.
        int createdHash = this.dateCreated.hashCode() * 31;
        final Date dateRelated;
        int relatedHash = 0;
        if ((dateRelated = this.dateRelated) != null) {
            relatedHash = dateRelated.hashCode();
        }
        // The result is ((((created*31 + related)*31 + file)*31 + id)*31 + title), built from the
        // same fields that equals compares, so equal documents hash alike.
        final int withRelated = (createdHash + relatedHash) * 31;
        final int fileHash = this.file.hashCode();
        final long id = this.id;
        // The long id is folded to an int by XORing its high and low halves. For example, id 1
        // contributes 1 and id 2^32 contributes 1.
        final int withId = (withRelated + fileHash) * 31 + (int) (id ^ id >>> 32);
        final String title = this.title;
        return withId * 31 + ((title != null) ? title.hashCode() : 0);
    }

    @Override public final String toString() {
        // Fields print in declaration order, and a null field prints as null.
        final StringBuilder append = new StringBuilder().append("Document(dateCreated=").append(this.dateCreated).append(", dateRelated=").append(this.dateRelated).append(", file=").append(this.file).append(", id=");
        append.append(this.id).append(", title=").append(this.title).append(')');
        return append.toString();
    }
}
