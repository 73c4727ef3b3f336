/*
 * An ArrayList of arbitrary values that JsonParser builds for each JSON array.
 */
package json;

import java.util.ArrayList;

public final class JsonArray extends ArrayList<Object> {
}
