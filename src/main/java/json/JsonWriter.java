/*
 * Serializes Java values to JSON text appended to a caller's StringBuilder. writeValue dispatches
 * on runtime type, recursing into collections and maps and sending strings through writeString for
 * escaping. Types it does not handle directly are offered to transformers added with
 * registerTransformer; a match replaces the value and the dispatch runs again. Enums without a
 * transformer become camel-case strings.
 */
package json;

import android.net.Uri;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class JsonWriter {

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Created lazily by registerTransformer, so null means none are registered; keyed by class, so
     * registering the same class again replaces its transformer.
     */
    public HashMap<Class<?>, ValueTransformer<?>> transformers;

    public final void writeValue(StringBuilder buffer, int level, Object value) {
        // The loop writes a transformed value through the same dispatch without recursion.
        // Built-in types are tested first, so a transformer for String, Collection or Map never
        // applies.
        boolean retry = true;
        while (retry) {
            retry = false;
            // Only these six boxed types are written with their toString; Byte, Character or
            // BigDecimal go to the transformers.
            if (value == null) buffer.append("null");
            else if (value instanceof Boolean ||
                    value instanceof Double ||
                    value instanceof Float ||
                    value instanceof Integer ||
                    value instanceof Long ||
                    value instanceof Short) buffer.append(value);
            else if (value instanceof Collection) {
                boolean first = true;
                buffer.append('[');
                for (Object val : (Collection<?>) value) {
                    if (first) first = false;
                    else buffer.append(',');
                    writeValue(buffer, level, val);
                }
                buffer.append(']');
            } else if (value instanceof Date) buffer.append(((Date) value).getTime() / 1000);
            else if (value instanceof Map) {
                boolean first = true;
                Map<?, ?> map = (Map<?, ?>) value;
                int chidlrenLevel = level + 1;
                buffer.append('{');
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    Object val = entry.getValue();
                    Object key = entry.getKey();
                    if (first) first = false;
                    else buffer.append(',');
                    // Keys are stringified and then quoted through the String branch; a null key
                    // throws NullPointerException.
                    writeValue(buffer, chidlrenLevel, key.toString());
                    buffer.append(':');
                    writeValue(buffer, chidlrenLevel, val);
                }
                buffer.append('}');
            } else if (value instanceof String) writeString(buffer, (String) value);
            else if (value instanceof Uri) writeString(buffer, ((Uri) value).toString());
            else {
                boolean found = false;

                HashMap<Class<?>, ValueTransformer<?>> transformers = this.transformers;
                // HashMap order is unspecified, so if several registered types match, such as a
                // class and its superclass, which transformer runs is not fixed.
                if (transformers != null)
                    for (Map.Entry<Class<?>, ValueTransformer<?>> transformer :
                            transformers.entrySet())
                        if (transformer.getKey().isAssignableFrom(value.getClass())) {
                            value = transformer.getValue().transform(value);
                            found = true;
                            break;
                        }

                if (found) retry = true;
                else {
                    // Enums become camel case, as in JsonObject.getString: DARK_MODE is written as
                    // "darkMode". Enum names are Java identifiers, so nothing needs escaping.
                    if (value instanceof Enum) {
                        Enum<?> e = (Enum<?>) value;
                        buffer.append('"');
                        boolean nextUpper = false;
                        String name = e.name();
                        for (int i = 0, len = name.length(); i < len; i++) {
                            char c = name.charAt(i);
                            if (c == '_')
                                nextUpper = true;
                            else {
                                buffer.append(nextUpper ?
                                        Character.toUpperCase(c) :
                                        Character.toLowerCase(c));
                                nextUpper = false;
                            }
                        }
                        buffer.append('"');
                    } else throw new IllegalArgumentException(
                            new StringBuilder("Cannot serialize ").append(value.getClass())
                                    .append(". No transformer available.")
                                    .toString());
                }
            }
        }
    }

    /**
     * Reserves capacity for the content plus two quotes, though escapes may still grow the buffer.
     */
    public static void writeString(StringBuilder buffer, String string) {
        int len = string.length();
        buffer.ensureCapacity(buffer.length() + len + 2);
        buffer.append('"');
        for (int i = 0; i < len; i++) {
            char c = string.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                    // Quote and backslash keep their own char, which the append after the switch
                    // writes after the backslash.
                    buffer.append('\\');
                    break;
                case '\b':
                    buffer.append('\\');
                    c = 'b';
                    break;
                case '\f':
                    buffer.append('\\');
                    c = 'f';
                    break;
                case '\n':
                    buffer.append('\\');
                    c = 'n';
                    break;
                case '\r':
                    buffer.append('\\');
                    c = 'r';
                    break;
                case '\t':
                    buffer.append('\\');
                    c = 't';
                    break;
                case 0x00:
                case 0x01:
                case 0x02:
                case 0x03:
                case 0x04:
                case 0x05:
                case 0x06:
                case 0x07:
                case 0x0B:
                case 0x0E:
                case 0x0F:
                case 0x10:
                case 0x11:
                case 0x12:
                case 0x13:
                case 0x14:
                case 0x15:
                case 0x16:
                case 0x17:
                case 0x18:
                case 0x19:
                case 0x1A:
                case 0x1B:
                case 0x1C:
                case 0x1D:
                case 0x1E:
                case 0x1F:
                    buffer.append('\\');
                    buffer.append('u');
                    buffer.append('0');
                    buffer.append('0');
                    buffer.append(c < 0x10 ? '0' : '1');
                    c = HEX_DIGITS[c & 0x0F];
            }
            buffer.append(c);
        }
        buffer.append('"');
    }

    // Transformers

    public final <T> void registerTransformer(Class<T> type, ValueTransformer<T> transformer) {
        // The map is created on the first registration only.
        if (transformers == null) transformers = new HashMap<>();
        transformers.put(type, transformer);
    }
}
