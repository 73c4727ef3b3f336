/*
 * Holds one stored claim form as a value that cannot be reassigned: when it was saved, its id, the
 * attached photo files, the serialized form, optional serialized data, and whether it is a draft
 * or was sent. equals, hashCode and toString all cover the six fields in the same order as they
 * are declared.
 */
package app.claim;

import java.io.File;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SavedForm {



/* ============  Fields  ============ */

    public final Date dateSaved;
    public final long id;
    public final List<File> photos;
    public final String serializedData;
    public final String serializedForm;
    public final SavedFormType type;

/* ============  Construction  ============ */

    public SavedForm(Date dateSaved, long id, List<? extends File> photos, String serializedData, String serializedForm, SavedFormType type) {
        // serializedData is the only reference argument not checked, so it alone may be null.
        Intrinsics.checkNotNullParameter(dateSaved, "dateSaved");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(serializedForm, "serializedForm");
        Intrinsics.checkNotNullParameter(type, "type");
        this.dateSaved = dateSaved;
        this.id = id;
        // The list is stored as given, not copied, so later changes made through the caller's
        // reference show here and change equals and hashCode.
        this.photos = (List<File>) photos;
        this.serializedData = serializedData;
        this.serializedForm = serializedForm;
        this.type = type;
    }

/* ============  Overridden Methods  ============ */

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavedForm)) {
            return false;
        }
        SavedForm savedForm = (SavedForm) other;
        if (!Intrinsics.areEqual(this.dateSaved, savedForm.dateSaved)) {
            return false;
        }
        if (this.id != savedForm.id) {
            return false;
        }
        // Lists compare element by element, so the same files in a different order make two forms
        // unequal.
        if (!Intrinsics.areEqual(this.photos, savedForm.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serializedData, savedForm.serializedData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serializedForm, savedForm.serializedForm)) {
            return false;
        }
        // Enum constants are singletons, so comparing by identity is enough.
        return this.type == savedForm.type;
    }

    @Override
    public int hashCode() {
        int hashCode = this.dateSaved.hashCode() * 31;
        // Follows the usual chain with multiplier 31: h = ((((date*31 + idHash)*31 + photos)*31 +
        // data)*31 + form)*31 + type. The long id is folded by XOR of its upper and lower 32 bits,
        // and a null serializedData counts as 0.
        return this.type.hashCode() + ((this.serializedForm.hashCode() + ((((this.photos.hashCode() + ((hashCode + ((int) (this.id ^ (this.id >>> 32)))) * 31)) * 31) + (this.serializedData == null ? 0 : this.serializedData.hashCode())) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SavedForm(dateSaved=");
        sb.append(this.dateSaved);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", serializedData=");
        sb.append(this.serializedData);
        sb.append(", serializedForm=");
        sb.append(this.serializedForm);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }

/* ============  Helper Types  ============ */


    public enum SavedFormType {
        draft, sent
    }


}
