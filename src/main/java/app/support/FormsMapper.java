/*
 * Maps a claim to its entered form values.
 */
package app.support;

import app.claim.Claim;
import app.mapping.FieldMapper;

/**
 * Maps a claim to the values entered in its form.
 */
public final class FormsMapper implements FieldMapper {

    @Override
    public Object apply(Object value) {
        // The value must be a Claim. Any other type throws ClassCastException.
        return ((Claim) value).values;
    }
}
