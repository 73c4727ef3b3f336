package app.types;

/**
 * Helpers for enum values stored as ints, where 1 stands for the first constant and 0 for none.
 */
public final class AttributeTypes {

    /**
     * Position of the constant in its enum, e.g. 0 for value 1.
     */
    public static int ordinal(int value) {
        return value - 1;
    }

    public static int typeIndex(int value) {
        return ordinal(value);
    }
}
