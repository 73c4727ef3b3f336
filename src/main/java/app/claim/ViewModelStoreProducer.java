/*
 * Adapts a function that returns an owner into a function that returns a view model store, as
 * ViewModelLazy expects.
 */
package app.claim;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Gives the view model store of the owner that ownerProducer returns at the time of the call.
 */
public final class ViewModelStoreProducer implements Function0<ViewModelStore> {
    public final Function0<? extends ViewModelStoreOwner> ownerProducer;

    public ViewModelStoreProducer(Function0<? extends ViewModelStoreOwner> ownerProducer) {
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        // The owner is looked up on every call, not at construction, so the store comes from
        // whatever owner the producer returns at that moment.
        return ownerProducer.invoke().getViewModelStore();
    }
}
