/*
 * Builds a fragment argument Bundle through chained puts.
 */
package app.util

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Collects fragment arguments by key; build() turns them into a Bundle.
 */
class BundleBuilder {
    /**
     * Keys keep their insertion order. A repeated key keeps its first position and takes the last
     * value.
     */
    @JvmField
    val values = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): BundleBuilder {
        values[key] = value
        return this
    }

    fun putInt(key: String, value: Int): BundleBuilder = put(key, value)

    fun putLong(key: String, value: Long): BundleBuilder = put(key, value)

    /**
     * bundleOf throws IllegalArgumentException for value types a Bundle cannot hold.
     */
    fun build(): Bundle = bundleOf(*values.map { (key, value) -> key to value }.toTypedArray())
}
