/*
 * Exposes a String name through name(), independent of T.
 */
package types;

public interface Named<T> {
    String name();
}
