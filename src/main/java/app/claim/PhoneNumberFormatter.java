/*
 * Scans free text for digit runs and swaps each one for its formatted form, copying the text
 * between matches unchanged. A match is an optional plus sign and at least two digits, and may
 * contain spaces, but it never starts or ends with a space.
 */
package app.claim;

import android.telephony.PhoneNumberUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes the phone numbers found in a text in the readable German form, e.g. "+4940000030" as
 * "+49 40 000030". Numbers that cannot be formatted stay as they are.
 */
public final class PhoneNumberFormatter {
    /**
     * A single digit never matches. "Call 040 123 now" matches "040 123", which is passed on as
     * "040123".
     */
    public static final Pattern pattern = Pattern.compile("\\+?\\d[\\d ]*\\d");

    public static String format(String text) {
        Matcher matcher = pattern.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String number = matcher.group();
            // formatNumber yields null when it cannot format the input; the original match is then
            // kept, spaces included.
            String formatted = PhoneNumberUtils.formatNumber(number.replace(" ", ""), "DE");
            // quoteReplacement stops any $ or \ in the replacement from being read as a group
            // reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement(formatted == null ? number : formatted));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
