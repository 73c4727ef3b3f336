/*
 * Static helpers that each put one field's value into a map owned by the caller, replacing any
 * earlier value under the same key. All three build the key through keyOf, so a null suffix leaves
 * the bare field key.
 */
package app.claim;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import app.claim.FormSchema.FormField.FieldKind.DateTimeKind;
import forms.ClaimFormMapper;

/**
 * Writes one field's value into the flat string map that ClaimApiClient builds a claim from. The
 * value goes under the field's key, followed by the suffix when one is given (table rows pass
 * their 1-based row number, so "Was" in row 3 becomes "Was3").
 */
public final class FormFieldWriter {
    private FormFieldWriter() {
    }

    /**
     * A date is split into day, month and year under key + "1", "2" and "3"; a time into hours
     * and minutes under key + "s" and "m". The numbers are written without leading zeros.
     */
    public static void writeDate(FormSchema.FormField<?> field, DateTimeKind kind, Date value, Map<String, String> data, String suffix) {
        final String key = keyOf(field, suffix);
        // Calendar.getInstance uses the device's default time zone and locale, so the written
        // parts depend on them.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(value);

        // Any mode without a case here adds no entry.
        switch (kind.mode) {
            case date:
                data.put(key + "1", String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                // Calendar months count from 0, so March, held as 2, is written as "3".
                data.put(key + "2", String.valueOf(calendar.get(Calendar.MONTH) + 1));
                data.put(key + "3", String.valueOf(calendar.get(Calendar.YEAR)));
                break;
            case time:
                // HOUR_OF_DAY runs from 0 to 23, so 14:05 is written as "14" and "5".
                data.put(key + "s", String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
                data.put(key + "m", String.valueOf(calendar.get(Calendar.MINUTE)));
                break;
        }
    }

    public static void writeText(FormSchema.FormField<?> field, String text, Map<String, String> data, String suffix) {
        data.put(keyOf(field, suffix), text);
    }

    /** A yes/no value is written as ClaimFormMapper's FLAG_YES or FLAG_NO, which parseFlag reads back. */
    public static void writeFlag(FormSchema.FormField<?> field, Boolean value, Map<String, String> data, String suffix) {
        // A null value throws NullPointerException on unboxing before the map is touched.
        data.put(keyOf(field, suffix), value ? ClaimFormMapper.FLAG_YES : ClaimFormMapper.FLAG_NO);
    }

    private static String keyOf(FormSchema.FormField<?> field, String suffix) {
        return suffix == null ? field.key : field.key + suffix;
    }
}
