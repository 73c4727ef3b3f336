/*
 * A Kotlin function object that a coroutine-backed live data can run. Each invoke forwards the
 * scope and continuation to emitForm together with the stored fragment and returns its result,
 * which may be the suspension marker.
 */
package app.claim;

import androidx.lifecycle.LiveDataScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The live-data block of the form view model; see FormModelCollectorKt.emitForm.
 */
public final class FormModelCollector implements Function2<LiveDataScope<FormSchema>, Continuation<? super Unit>, Object> {
    public final FormFragment owner;

    /**
     * The continuation given here is not kept. Only the one passed to invoke reaches emitForm.
     */
    public FormModelCollector(FormFragment owner, Continuation<?> continuation) {
        this.owner = owner;
    }

    @Override
    public Object invoke(LiveDataScope<FormSchema> scope, Continuation<? super Unit> continuation) {
        return FormModelCollectorKt.emitForm(owner, scope, continuation);
    }
}
