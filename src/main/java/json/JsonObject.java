/*
 * Holds a parsed JSON object as a key-to-value HashMap and adds typed getters that coerce the
 * stored value. Each getter looks up the key and returns a default for a missing key: null, or
 * false for booleans. It accepts a few compatible representations and throws
 * IllegalArgumentException for anything else.
 */
package json;

import java.util.HashMap;

public final class JsonObject extends HashMap<String, Object> {

    public final JsonArray getJsonArray(String name) {
        Object value = get(name);
        if (value == null) return null;
        // Only a JsonArray passes; any other value, including a plain List, is rejected with its
        // class in the message.
        if (!(value instanceof JsonArray))
            throw new IllegalArgumentException(
                    new StringBuilder("Invalid JSON array value (is ")
                            .append(value.getClass()).append(")")
                            .toString());
        return (JsonArray) value;
    }

    public final boolean getBoolean(String str) {
        Object obj = get(str);
        if (obj == null) return false;
        if (obj instanceof Boolean) return (Boolean) obj;
        if (obj instanceof String) {
            // Matching is exact and case-sensitive, so "TRUE" or "1" falls through to the
            // exception.
            if ("true".equals(obj)) return true;
            if ("false".equals(obj)) return false;
        }
        throw new IllegalArgumentException(
                "Invalid boolean value '" + obj + "'");
    }

    public final Integer getInteger(String name) {
        Object value = get(name);
        if (value == null) return null;

        if (value instanceof Integer)
            return (Integer) value;
        else if (value instanceof Long) {
            long l = (Long) value;
            // A Long is narrowed only when it fits: 5L returns 5, while 3000000000L falls through
            // and throws.
            if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE)
                return (int) l;
        } else if (value instanceof String)
            try {
                // A malformed string such as "1.5" throws NumberFormatException, which is
                // swallowed so the shared exception below reports it.
                return Integer.valueOf((String) value);
            } catch (NumberFormatException ignored) {}

        throw new IllegalArgumentException(
                "Invalid integer value '" + value + "'");
    }

    public final String getString(String name) {
        Object obj = get(name);
        if (obj == null) return null;
        if (obj instanceof String) return (String) obj;

        if (obj instanceof Number || obj instanceof Boolean)
            return obj.toString();

        // Enum constants become camel case: underscores are dropped and uppercase the next letter,
        // and all other letters are lowercased, so FOO_BAR becomes "fooBar".
        if (obj instanceof Enum) {
            Enum<?> e = (Enum<?>) obj;
            boolean nextUpper = false;
            StringBuilder sb = new StringBuilder();
            String key = e.name();
            for (int i = 0, len = key.length(); i < len; i++) {
                char c = key.charAt(i);
                if (c == '_') nextUpper = true;
                else {
                    sb.append(nextUpper
                            ? Character.toUpperCase(c)
                            : Character.toLowerCase(c));
                    nextUpper = false;
                }
            }
            return sb.toString();
        }

        throw new IllegalArgumentException(
                "Invalid string value '" + obj + "'");
    }
}
