/*
 * Tests for the json package: a sample text with escapes, numbers beyond int, exponents, booleans,
 * null and nested arrays and objects is parsed, written back and parsed again. Malformed or
 * trailing text must raise JsonException, and typed getters must refuse values of another type.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class JsonRoundTripTest {

    /**
     * 3000000000 is past the int range, so it is expected as a Long. -1.5e2 is expected as the
     * double -150.0. The null member is expected to be left out of the object.
     */
    private static final String INPUT = "{ \"name\": \"Kl\\u00e4ger \\\"A\\\"\\n\\\\x\", \"count\": 12, \"big\": 3000000000,"
            + " \"ratio\": -1.5e2, \"ok\": true, \"gone\": null,"
            + " \"inner\": {\"list\": [1, \"zwei\", false, null, {\"x\": \"y\"}]}}";

    @Test
    public void parsesWritesAndParsesAgainToTheSameValues() {
        JsonObject first = new JsonParser().parse(INPUT);
        assertEquals("Kl\u00e4ger \"A\"\n\\x", first.getString("name"));
        assertEquals(Integer.valueOf(12), first.getInteger("count"));
        assertEquals(3000000000L, first.get("big"));
        assertEquals(-150.0, first.get("ratio"));
        assertTrue(first.getBoolean("ok"));
        assertFalse(first.containsKey("gone"));
        JsonArray list = ((JsonObject) first.get("inner")).getJsonArray("list");
        // Inside an array, null stays as an element, unlike the null member above.
        assertEquals(Arrays.asList(1, "zwei", false, null), list.subList(0, 4));
        assertEquals("y", ((JsonObject) list.get(4)).getString("x"));

        StringBuilder written = new StringBuilder();
        new JsonWriter().writeValue(written, 0, first);
        // The result can only equal the first parse if the writer escapes quotes, backslashes and
        // newlines in a form the parser reads back.
        assertEquals(first, new JsonParser().parse(written.toString()));
    }

    @Test
    public void malformedInputRaisesTheParsersError() {
        assertThrows(JsonException.class, () -> new JsonParser().parse("{\"a\": [1, 2}"));
        assertThrows(JsonException.class, () -> new JsonParser().parse("{\"a\": \"open}"));
        // A top-level array is rejected, since parse yields a JsonObject.
        assertThrows(JsonException.class, () -> new JsonParser().parse("[1]"));
        assertThrows(JsonException.class, () -> new JsonParser().parse("{} x"));
    }

    @Test
    public void typedGettersRejectValuesOfOtherTypes() {
        JsonObject object = new JsonParser().parse("{\"big\": 3000000000, \"flag\": \"TRUE\", \"list\": 1}");
        assertThrows(IllegalArgumentException.class, () -> object.getInteger("big"));
        assertThrows(IllegalArgumentException.class, () -> object.getBoolean("flag"));
        assertThrows(IllegalArgumentException.class, () -> object.getJsonArray("list"));
    }
}
