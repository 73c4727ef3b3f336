/*
 * Gives Java code static access to Kotlin standard library functions for ranges, lists and file
 * copying.
 */
package app.support

import java.io.File

/** Kotlin standard library calls, under names the Java code can call. */
object KotlinHelpers {
    /** The numbers from [from] to [to], both included (the service centers' postal-code ranges). */
    @JvmStatic
    fun range(from: Int, to: Int): IntRange = from..to

    /** The boxed row id of an insert, which the callers do not use further. */
    @JvmStatic
    fun checkResult(rowId: Long): Long = rowId

    /**
     * Copies the array into a new list, so later changes to the array do not show in it.
     */
    @JvmStatic
    fun <T> toList(array: Array<out T>): List<T> = array.toList()

    /** Copies [source] over [target], which may exist already. */
    @JvmStatic
    fun copyFile(source: File, target: File): File = source.copyTo(target, overwrite = true)
}
