/*
 * Wraps one SavedStateRegistryController made for the owner and exposes its registry. The owner
 * calls performRestore once, early in its lifecycle, and performSave when its state is saved; both
 * only forward to the controller.
 */
package androidx.savedstate;

import android.os.Bundle;

/**
 * Controller that manages restoring and saving the state of {@link SavedStateRegistry}.
 */
public final class SavedStateController {
    public final SavedStateRegistry savedStateRegistry;
    public final SavedStateRegistryOwner owner;
    private final SavedStateRegistryController controller;

    /**
     * Creates new instance
     *
     * @param owner Owner of registry created by created instance
     */
    public SavedStateController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        // The controller ties its registry to this owner; the registry reference is read once here
        // and kept.
        controller = SavedStateRegistryController.create(owner);
        savedStateRegistry = controller.getSavedStateRegistry();
    }

    /**
     * Restores the registry from savedState. It must run while the owner's lifecycle is still
     * INITIALIZED, and only once per registry; otherwise it throws. A null savedState leaves the
     * registry with nothing restored.
     */
    public final void performRestore(Bundle savedState) {
        controller.performRestore(savedState);
    }

    /**
     * Restored entries are written first, so a provider registered under the same key overwrites
     * its old entry by key. State that no current provider claims is still carried forward.
     */
    public final void performSave(Bundle outBundle) {
        controller.performSave(outBundle);
    }
}
