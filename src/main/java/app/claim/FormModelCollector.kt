/*
 * Loads the fragment's form schema and emits it into a LiveData builder.
 */
package app.claim

import androidx.lifecycle.LiveDataScope

suspend fun emitForm(owner: FormFragment, collector: LiveDataScope<FormSchema>) {
    collector.emit(owner.loadForm())
}
