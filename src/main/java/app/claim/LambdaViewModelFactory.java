/*
 * Creates view models from a function that receives the SavedStateHandle. The factory is tied to a
 * fragment's saved-state registry so the handle can restore values after the fragment is
 * recreated. The constructor passes null default arguments, so a handle with nothing to restore
 * starts empty.
 */
package app.claim;

import androidx.fragment.app.Fragment;

public final class LambdaViewModelFactory extends androidx.lifecycle.AbstractSavedStateViewModelFactory {

	public final kotlin.jvm.functions.Function1<androidx.lifecycle.SavedStateHandle, androidx.lifecycle.ViewModel> initializer;

	public LambdaViewModelFactory(kotlin.jvm.functions.Function1<? super androidx.lifecycle.SavedStateHandle, androidx.lifecycle.ViewModel> initializerFunction, Fragment fragment) {
		super(fragment, null);
        initializer = (kotlin.jvm.functions.Function1<androidx.lifecycle.SavedStateHandle, androidx.lifecycle.ViewModel>) initializerFunction;
	}

	/**
	 * Builds the view model from the saved-state handle alone; key and class are not consulted.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected <T extends androidx.lifecycle.ViewModel> T create(String key, Class<T> modelClass, androidx.lifecycle.SavedStateHandle handle) {
		// The cast is unchecked, so a function returning another model type fails only where the
		// caller uses the result.
		return (T) initializer.invoke(handle);
	}
}
