package app.support

import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Kotlin standard library and kotlinx.coroutines calls, under names the Java code can call. */
object KotlinHelpers {
    @JvmStatic
    fun createJob(): CompletableJob = Job()

    /** Runs the block in the context and returns its result. */
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** Starts the block in the scope; mask bit 1 means the default (empty) context. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block)

    /** The numbers from [from] to [to], both included (the service centers' postal-code ranges). */
    @JvmStatic
    fun range(from: Int, to: Int): IntRange = from..to

    /** The boxed row id of an insert, which the callers do not use further. */
    @JvmStatic
    fun checkResult(rowId: Long): Long = rowId

    @JvmStatic
    fun <T> toList(array: Array<out T>): List<T> = array.toList()

    /** Copies [source] over [target], which may exist already. */
    @JvmStatic
    fun copyFile(source: File, target: File): File = source.copyTo(target, overwrite = true)
}
