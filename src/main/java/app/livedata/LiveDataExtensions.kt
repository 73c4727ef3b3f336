package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

/**
 * Emits only values that differ from the previous one.
 */
fun <T> distinctValues(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()
