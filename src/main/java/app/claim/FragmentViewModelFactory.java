/*
 * Supplies a ViewModelProvider.Factory for a fragment: every invoke builds a new
 * LambdaViewModelFactory from the stored initializer, which turns a SavedStateHandle into a
 * ViewModel, and the fragment.
 */
package app.claim;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactory extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelProvider.Factory> implements Function0<androidx.lifecycle.ViewModelProvider.Factory> {

	public final Fragment fragment;
	public final kotlin.jvm.functions.Function1<androidx.lifecycle.SavedStateHandle, androidx.lifecycle.ViewModel> viewModelInitializer;


	public FragmentViewModelFactory(Fragment fragment, kotlin.jvm.functions.Function1<? super androidx.lifecycle.SavedStateHandle, ? extends androidx.lifecycle.ViewModel> initializer) {
		super(0);
		this.fragment = fragment;
		// The cast narrows the declared wildcard types to the field's type; the same function
		// object is stored.
		this.viewModelInitializer = (kotlin.jvm.functions.Function1<androidx.lifecycle.SavedStateHandle, androidx.lifecycle.ViewModel>) initializer;
	}


	@Override
	public androidx.lifecycle.ViewModelProvider.Factory invoke() {
		return new LambdaViewModelFactory(this.viewModelInitializer, this.fragment);
	}


}
