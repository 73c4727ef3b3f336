/*
 * Write side of form values on top of Entity, with one setter for strings and one for dates, each
 * keyed by field name.
 */
package app.claim;

import java.util.Date;

/**
 * Form values that take writes; an empty or null value removes the key.
 */
public interface MutableFormData extends Entity {

    void putString(String name, String value);

    void putDate(String name, Date date);
}
