package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

/**
 * Controller that manages restoring and saving the state of {@link SavedStateRegistry}.
 */
public final class b_2 {
    public final SavedStateRegistry b;
    public final SavedStateRegistryOwner a;

    /**
     * Creates new instance
     *
     * @param owner Owner of registry created by created instance
     */
    public b_2(SavedStateRegistryOwner owner) {
        a = owner;
        b = new SavedStateRegistry();
    }

    /**
     * Restores the registry from savedState. It must run while the owner's lifecycle is still
     * INITIALIZED, and only once per registry; otherwise it throws. A null savedState leaves the
     * registry with nothing restored.
     */
    public final void a(Bundle savedState) {
        Lifecycle lifecycle = a.getLifecycle();
        if (((LifecycleRegistry) lifecycle).b != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }

        lifecycle.a(new Recreator(a));
        SavedStateRegistry registry = b;
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        // This is set only after both observers are added, so a second call fails at the check
        // above.
        registry.c = true;
    }

    public final void b(Bundle outBundle) {
        SavedStateRegistry registry = b;
        Bundle components = new Bundle();
        Bundle restoredState = registry.b;
        if (restoredState != null) {
            // Restored entries are copied first, so a provider registered under the same key
            // overwrites its old entry by key. State that no current provider claims is still
            // carried forward.
            components.putAll(restoredState);
        }
        j.b_2 providers = registry.a_5;
        j.b_2.d_2 iterator = providers.new d_2();
        providers.j.put(iterator, Boolean.FALSE);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(),
                    ((SavedStateRegistry.SavedStateProvider) entry.getValue()).a());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
