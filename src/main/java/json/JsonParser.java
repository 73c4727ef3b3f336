/*
 * Parses a JSON document held in a String into JsonObject, JsonArray, String, Boolean, Integer,
 * Long or Double values by recursive descent. The input, its length and the read position live in
 * instance fields that parseValue, parseString and the char helpers all advance, so one instance
 * handles one document at a time. parse sets that state, reads one value, rejects trailing data,
 * clears the state and requires the root to be an object. Errors are built by parseError and leave
 * parse unchecked through sneakyThrow.
 */
package json;

import java.io.Serializable;

public final class JsonParser {

    /**
     * Scratch builder for decoding escaped strings; created on first need, reused across strings,
     * and released when parse succeeds.
     */
    public StringBuilder buffer;

    /**
     * position is the index of the next unread char; each reader checks it against length before
     * touching input.
     */
    public int position, length;
    public String input;

    /**
     * Returns rather than throws, so call sites write throw parseError(...) and the compiler sees
     * the branch end.
     */
    public static JsonException parseError(String message) {
        return new JsonException("Parse error: " + message);
    }

    public final void expect(char c) throws JsonException {
        // readChar has already advanced, so the offending char sits at position - 1.
        if (readChar() != c) throw parseError(
                new StringBuilder("Unexpected character at index ")
                        .append(position - 1)
                        .append(", expected '").append(c).append("'.")
                        .toString());
    }

    /**
     * Skips leading whitespace, consumes exactly one value and leaves position just after it;
     * trailing whitespace is left for the caller. JSON null comes back as Java null.
     */
    public final Serializable parseValue() throws JsonException {
        skipWhitespace();
        char c = readChar();
        switch (c) {
            case '{':
                skipWhitespace();
                JsonObject jsonObject = new JsonObject();
                loop:
                while (true) {
                    // Each pass reads either the opening quote of a key or the closing brace, so
                    // {} ends on the first read.
                    switch (c = readChar()) {
                        case '"': {
                            String key = parseString();
                            skipWhitespace();
                            expect(':');
                            Serializable value = parseValue();
                            skipWhitespace();
                            switch (c = peekChar()) {
                                case ',':
                                    // A comma is consumed and falls through to break; a closing
                                    // brace is only peeked, so the next loop pass reads it and
                                    // ends the object.
                                    position++;
                                    skipWhitespace();
                                case '}': break;
                                default:
                                    throw parseError(new StringBuilder("Unexpected ")
                                            .append("character at index ")
                                            .append(position)
                                            .append(", expected '}' or ','.")
                                            .toString());
                            }
                            // A null value is not stored, so the key is absent afterwards; a
                            // repeated key overwrites the earlier value.
                            if (value != null) jsonObject.put(key, value);
                            break;
                        }
                        case '}': break loop;
                        default:
                            throw parseError(new StringBuilder("Unexpected character at index ")
                                    .append(position - 1)
                                    .append(", expected '}' or '\"'.")
                                    .toString());
                    }
                }
                return jsonObject;

            case '[':
                skipWhitespace();
                JsonArray jsonArray = new JsonArray();
                // peekChar throws at end of input, so an unterminated array fails instead of
                // looping. Unlike in objects, null elements are kept.
                while ((c = peekChar()) != ']') {
                    Serializable value = parseValue();
                    skipWhitespace();
                    switch (peekChar()) {
                        case ',':
                            position++;
                            skipWhitespace();
                        case ']': break;
                        default:
                            throw parseError(new StringBuilder("Unexpected character at ")
                                    .append("index ")
                                    .append(position)
                                    .append(", expected ']' or ','.")
                                    .toString());
                    }
                    jsonArray.add(value);
                }
                // Consumes the ']' that the loop condition only peeked.
                position++;
                return jsonArray;
            case '"':
                return parseString();

            case 't':
                // The first letter was consumed by readChar; expect checks the rest one by one,
                // and a short input such as "tru" fails on end of input.
                expect('r');
                expect('u');
                expect('e');
                return Boolean.TRUE;
            case 'f':
                expect('a');
                expect('l');
                expect('s');
                expect('e');
                return Boolean.FALSE;
            case 'n':
                expect('u');
                expect('l');
                expect('l');
                return null;

            // Number starts fall out of the switch with position one past the first char, which
            // start-- later brings back.
            case '-':
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9': break;
            default: throw parseError(new StringBuilder("Unexpected character at index ")
                    .append(position - 1).append(".")
                    .toString());
        }

        int start = position, end = length;
        String input = this.input;
        boolean fp = false;
        // Scans the longest run of number chars; plain digits keep it an integer, while e, E, '.',
        // '+' or a later '-' mark it floating point. Validity is left to the parse calls below.
        loop:
        for (int i = start; i < end; i++)
            switch (c = input.charAt(i)) {
                case 'e':
                case 'E':
                case '-':
                case '.':
                case '+':
                    fp = true;
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9': break;
                default: end = i;
                    break loop;
            }

        position = end;
        // Re-includes the char readChar consumed: for "-12" at index 0, position is 1, the scan
        // ends at 3, and substring(0, 3) gives "-12".
        start--;
        try {
            String string = input.substring(start, end);
            if (!fp) try {
                // Integers that fit an int return as Integer, larger ones as Long; a value beyond
                // the long range throws, is swallowed, and falls through to Double.
                long number = Long.parseLong(string);
                return number >= Integer.MIN_VALUE
                        && number <= Integer.MAX_VALUE
                        ? (Serializable) Integer.valueOf((int) number) : Long.valueOf(number);
            } catch (NumberFormatException ignored) {}

            // Malformed text such as "1e" or "1-2" makes Double.valueOf throw, which becomes a
            // parse error at the number's start.
            return Double.valueOf(string);
        } catch (NumberFormatException e) {
            throw parseError("Invalid number syntax at index " + start + ".");
        }
    }

    public final JsonObject parse(String string) {
        try {
            if (string == null) throw new IllegalArgumentException("'string' must not be null.");
            position = 0;
            length = string.length();
            input = string;

            Serializable value = parseValue();
            skipWhitespace();
            // Anything but whitespace after the root value is an error.
            if (position < length) throw parseError(
                    new StringBuilder("Unexpected data beyond value at index ")
                            .append(position)
                            .append(".")
                            .toString());

            // Resets state once a document has been read, releasing the input string and scratch
            // buffer.
            buffer = null;
            position = length = 0;
            input = null;

            // Arrays and scalars parse fine but are rejected here, because the root must be an
            // object.
            if (!(value instanceof JsonObject))
                throw parseError("Expected an object as root element.");
            return (JsonObject) value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String parseString() throws JsonException {
        // Called with position just past the opening quote. A first pass finds the closing quote,
        // counting chars in read including the quote, and steps over each escaped char so \" does
        // not end the string.
        int start = position;
        int length = this.length;
        String input = this.input;

        int read = 0;
        boolean mapped = false;
        char c = 0;
        for (int pos = start; pos < length; pos++) {
            read++;
            if ((c = input.charAt(pos)) == '"') break;
            else if (c == '\\') {
                mapped = true;
                read++;
                pos++;
            }
        }
        if (c != '"') throw parseError("Unterminated string value.");
        // Moves position past the closing quote: for ab" read is 3, so the plain case returns
        // substring(start, start + 2), "ab", and a read of 1 means an empty string.
        position += read;

        if (read == 1) return "";

        if (!mapped) return input.substring(start, start + read - 1);

        // Only strings with escapes reach here; the shared buffer is cleared and sized, or created
        // with at least 1024 chars.
        StringBuilder buffer = this.buffer;
        if (buffer != null) {
            buffer.setLength(0);
            buffer.ensureCapacity(read - 1);
        } else buffer = this.buffer = new StringBuilder(Math.max(read - 1, 1024));

        int pos = start, i;
        while (pos < length) {
            if ((c = input.charAt(pos)) == '"')
                break;
            // Quote, backslash and slash escape to themselves; the letters map to control chars.
            if (c == '\\') switch (c = input.charAt(++pos)) {
                case '"':
                case '\\':
                case '/': break;
                case 'b': c = '\b'; break;
                case 'f': c = '\f'; break;
                case 'n': c = '\n'; break;
                case 'r': c = '\r'; break;
                case 't': c = '\t'; break;
                case 'u':
                    if ((i = pos + 1) + 4 <= length)
                        try {
                            c = (char) Integer.parseInt(input.substring(i, i + 4), 16);
                            pos += 4;
                            break;
                        } catch (NumberFormatException e) {
                            throw parseError("Invalid unicode escape sequence at index " + pos + ".");
                        }
                    throw parseError("Unexpected end of input string.");
                default: throw parseError("Unknown escape sequence character '" + c + "' at index " + pos);
            }
            buffer.append(c);
            pos++;
        }
        return buffer.toString();
    }

    // Helpers

    public final char readChar() throws JsonException {
        // Consumes one char, failing at end of input instead of letting charAt throw.
        int pos = position;
        if (pos >= length) throw parseError("Unexpected end of input string.");

        position = pos + 1;
        return input.charAt(pos);
    }

    public final char peekChar() throws JsonException {
        // Same bounds check as readChar, but position is left unchanged.
        int pos = position;
        if (pos >= length) throw parseError("Unexpected end of input string.");
        return input.charAt(pos);
    }

    public final void skipWhitespace() {
        // Skips ASCII space, tab and line breaks, the two numeric code points, and any char
        // Character.isSpaceChar accepts.
        int pos = position, len = length;
        String input = this.input;
        loop:
        while (pos < len) {
            switch (input.charAt(pos)) {
                case ' ':
                case '\t':
                case '\n':
                case '\r':
                case 65279:
                case 160: break;
                default:
                    if (!Character.isSpaceChar(input.charAt(pos)))
                        break loop;
            }
            pos++;
        }
        position = pos;
    }

    // Rethrows checked parse errors from parse() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails at runtime, and a checked exception leaves
        // without a throws clause.
        throw (T) thrown;
    }
}
