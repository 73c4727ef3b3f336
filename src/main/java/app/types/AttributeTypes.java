/*
 * Converts enum values stored as ints, where 1 is the first constant and 0 means none. They
 * convert to ordinals and value arrays, and 0 fails the null check.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers for enum values stored as ints, where 1 stands for the first constant and 0 for none.
 */
public final class AttributeTypes {

    /**
     * Position of the constant in its enum, e.g. 0 for value 1.
     */
    public static int ordinal(int value) {
        // Value 0 (none) gives -1.
        return value - 1;
    }

    /**
     * The values of an enum with count constants, in order: 1 to count.
     */
    public static int[] values(int count) {
        // values(0) gives an empty array, and a negative count throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * Throws, as Kotlin's check of a non-null parameter does, when the value is 0 (none).
     */
    public static void checkNotNullParameter(int value, String paramName) {
        if (value == 0) {
            // Passing null makes Kotlin's intrinsic throw with paramName in its message.
            Intrinsics.checkNotNullParameter(null, paramName);
        }
    }
}
