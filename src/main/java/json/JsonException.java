/*
 * A checked exception that carries only a message, with no cause.
 */
package json;

/**
 * A parse error; JsonParser.parse() rethrows it unchecked.
 */
public final class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }
}
