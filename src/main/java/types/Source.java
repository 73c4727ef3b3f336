/*
 * A function from T to V that also emits V; openScope yields a disposable, traceable function of
 * the same shape.
 */
package types;

import kotlin.jvm.functions.Function1;

import trace.Traceable;

public interface Source<T, V> extends Emitter<V>, Function1<T, V> {

    interface Scope<T, V> extends Disposable, Traceable, Function1<T, V> {
    }

    Scope<T, V> openScope();
}
