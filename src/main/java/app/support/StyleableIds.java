/*
 * Fixes the order of attribute ids read for ConstraintLayout and for its CustomAttribute elements.
 * An index into the values read for one of these arrays refers to the entry at that position.
 * Reordering, inserting or removing an entry therefore shifts every later index that the reading
 * code relies on.
 */
package app.support;

import widgetlabs.amv.service.R;

/**
 * The attribute arrays the app.style classes read, in the order their indices assume.
 */
public final class StyleableIds {
    /** ConstraintLayout's own layout attributes: 6 is visibility, 13 elevation. */
    public static final int[] constraintLayout = {
            android.R.attr.orientation, android.R.attr.padding, android.R.attr.paddingLeft,
            android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom,
            android.R.attr.visibility, android.R.attr.maxWidth, android.R.attr.maxHeight,
            android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.paddingStart,
            android.R.attr.paddingEnd, android.R.attr.elevation
    };

    /** A ConstraintLayout CustomAttribute element: 0 is the name, 1 to 8 the typed values. */
    public static final int[] customAttribute = {
            R.attr.attributeName, R.attr.customBoolean, R.attr.customColorDrawableValue,
            R.attr.customColorValue, R.attr.customDimension, R.attr.customFloatValue,
            R.attr.customIntegerValue, R.attr.customPixelDimension, R.attr.customStringValue
    };

    /**
     * The class only holds constants and is never instantiated.
     */
    private StyleableIds() {
    }
}
