/*
 * Adapts a LiveDataScope to FlowCollector, so that each collected flow value is emitted to the
 * LiveData.
 */
package app.claim

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.FlowCollector

class LiveDataEmitter internal constructor(
    private val liveDataScope: LiveDataScope<Any>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        liveDataScope.emit(value)
    }
}
