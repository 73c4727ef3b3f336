/*
 * Holds one claim as a form, an id, a list of photo files and an Entity of values, with equality,
 * hashing and toString computed over all four. copyWithDefaults builds a new Claim by taking each
 * property either from an existing claim or from its own arguments, chosen bit by bit from a mask.
 * The result then goes through the constructor's checks.
 */
package app.claim;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor checks form and photos for null. copyWithDefaults also checks values.
 */
public final class Claim {
    public final InsuranceRequest form;
    public final long id;
    public final List<File> photos;
    public final Entity values;

    public Claim(InsuranceRequest form, long id, List<? extends File> photos, Entity values) {
        Intrinsics.checkNotNullParameter(form, "form");
        Intrinsics.checkNotNullParameter(photos, "photos");
        this.form = form;
        this.id = id;
        this.photos = (List<File>)photos;
        this.values = values;
    }

    /**
     * Bit 1 takes form, bit 2 takes id, bit 4 takes photos and bit 8 takes values from claim. A
     * clear bit gives the photos or values argument, an id of 0, or a null form, which the form
     * check then rejects. For mask 13 (1+4+8), the copy keeps form, photos and values and gets id
     * 0. Mask 15 copies all four.
     */
    public static Claim copyWithDefaults(Claim claim, ArrayList photos, Entity values, int mask) {
        InsuranceRequest copiedForm = (mask & 1) != 0 ? claim.form : null;
        long copiedId = (mask & 2) != 0 ? claim.id : 0L;
        List copiedPhotos = (mask & 4) != 0 ? claim.photos : photos;
        Entity copiedValues = (mask & 8) != 0 ? claim.values : values;
        Intrinsics.checkNotNullParameter(copiedForm, "form");
        Intrinsics.checkNotNullParameter(copiedPhotos, "photos");
        Intrinsics.checkNotNullParameter(copiedValues, "values");
        return new Claim(copiedForm, copiedId, copiedPhotos, copiedValues);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Claim)) {
            return false;
        }
        Claim claim = (Claim)other;
        if (!Intrinsics.areEqual(this.form, claim.form)) {
            return false;
        }
        if (this.id != claim.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, claim.photos)) {
            return false;
        }
        return Intrinsics.areEqual(this.values, claim.values);
    }

    @Override
    public final int hashCode() {
        int formHash = this.form.hashCode();
        long id = this.id;
        // The long id is folded to an int by XORing its high and low halves, the same fold
        // Long.hashCode uses, so id 5 contributes 5. values is dereferenced here, so hashing needs
        // a non-null values.
        return ((formHash * 31 + (int)(id ^ id >>> 32)) * 31 + this.photos.hashCode()) * 31 + this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Claim(form=" + this.form + ", id=" + this.id + ", photos=" + this.photos + ", values=" + this.values + ')';
    }
}
