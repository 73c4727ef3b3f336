/*
 * Emits a copy of the fragment's loaded values into a LiveData builder.
 */
package app.claim

import androidx.lifecycle.LiveDataScope

suspend fun emitValues(owner: FormFragment, collector: LiveDataScope<Entity>) {
    collector.emit(owner.loadValues().copy())
}
