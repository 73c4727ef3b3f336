/*
 * A producer for view model lookups that always returns the stored fragment. The models therefore
 * live in that fragment's own store and are cleared with it.
 */
package app.claim;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Gives the fragment itself as the owner of its view models.
 */
public final class FragmentOwnerProducer implements Function0<ViewModelStoreOwner> {
    public final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return fragment;
    }
}
