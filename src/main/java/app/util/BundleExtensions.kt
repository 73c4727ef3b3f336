/*
 * Reads a Long from a Bundle that may be null.
 */
package app.util

import android.os.Bundle

/**
 * The Long stored under key, or null when there is none; any other type throws.
 */
fun Bundle?.getLongOrNull(key: String): Long? {
    // A null bundle, a missing key and a null value all give null.
    val value = this?.get(key) ?: return null
    // A value of any other type, even an Int, throws instead of being converted.
    return value as? Long ?: throw IllegalStateException("Expected Long bundle key '$key' but got ${value::class}: $value")
}
