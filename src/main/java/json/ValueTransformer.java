/*
 * Converts a value into another object that JsonWriter serializes in its place.
 */
package json;

public interface ValueTransformer<T> {

    Object transform(Object o);
}
