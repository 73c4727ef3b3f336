/*
 * A Kotlin function object run as a live-data coroutine block. Each invoke passes the scope, the
 * continuation and the stored fragment to emitValues and returns its result, which may be the
 * suspension marker.
 */
package app.claim;

import androidx.lifecycle.LiveDataScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The live-data block of the form view model; see FormModelMapCollectorKt.emitValues.
 */
public final class FormModelMapCollector implements Function2<LiveDataScope<Entity>, Continuation<? super Unit>, Object> {
    public final FormFragment owner;

    /**
     * The continuation given here is not stored. Only invoke's continuation is handed on.
     */
    public FormModelMapCollector(FormFragment owner, Continuation<?> continuation) {
        this.owner = owner;
    }

    @Override
    public Object invoke(LiveDataScope<Entity> scope, Continuation<? super Unit> continuation) {
        return FormModelMapCollectorKt.emitValues(owner, scope, continuation);
    }
}
