/*
 * Collects the flow and passes each value into a LiveData builder scope through a LiveDataEmitter.
 */
package app.claim

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.Flow

class FlowAsLiveDataCollector internal constructor(
    private val flow: Flow<Any>) {
    suspend fun collectInto(liveDataScope: LiveDataScope<Any>) {
        flow.collect(LiveDataEmitter(liveDataScope))
    }
}
