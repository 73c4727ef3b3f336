/*
 * Value record for one saved update: when it was saved, the file it refers to and its numeric id,
 * with value equality and hashing over all three fields.
 */
package app.claim;

import java.io.File;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class YoungAndHomeUpdate {
    public final Date dateSaved;
    public final File file;
    public final long id;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("YoungAndHomeUpdate(dateSaved=");
        sb.append(this.dateSaved);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }

    public YoungAndHomeUpdate(Date dateSaved, File file, long id) {
        this.dateSaved = dateSaved;
        this.file = file;
        this.id = id;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof YoungAndHomeUpdate)) {
            return false;
        }
        YoungAndHomeUpdate that = (YoungAndHomeUpdate) other;
        if (!Intrinsics.areEqual(this.dateSaved, that.dateSaved)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, that.file)) {
            return false;
        }
        // id is compared last, as a primitive.
        return this.id == that.id;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Requires non-null dateSaved and file, whose hashCode is called directly. The id is
        // folded to 32 bits by XOR of its halves; example: id 4294967297 (2^32 + 1) XOR 1 gives
        // 4294967296, which casts to 0.
        return (int) (this.id ^ (this.id >>> 32)) + ((this.file.hashCode() + (this.dateSaved.hashCode() * 31)) * 31);
    }
}
