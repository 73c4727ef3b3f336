/*
 * Bridges LiveData to a Flow: collecting registers a permanent observer that forwards each value,
 * and ending collection removes that observer again.
 */
package app.claim

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Create a new [Flow] from this [LiveData]
 */
fun <T> LiveData<T>.asFlow(): Flow<T> = callbackFlow {
    val observer = Observer<T> {
        trySend(it)
    }
    observeForever(observer)

    awaitClose {
        removeObserver(observer)
    }
}
