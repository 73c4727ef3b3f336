package app.claim;

import androidx.fragment.app.Fragment;

public final class FragmentViewModelFactory extends f5.h_2 implements e5.a_2 {

	public final Fragment fragment;
	public final e5.l<androidx.lifecycle.k0_2, androidx.lifecycle.o0> viewModelInitializer;


	public FragmentViewModelFactory(Fragment fragment, e5.l<? super androidx.lifecycle.k0_2, androidx.lifecycle.o0> initializer) {
		super(0);
		this.fragment = fragment;
		this.viewModelInitializer = (e5.l<androidx.lifecycle.k0_2, androidx.lifecycle.o0>) initializer;
	}


	@Override
	public Object d() {
		// Every call builds a new factory from the same initializer and fragment.
		return new LambdaViewModelFactory(this.viewModelInitializer, this.fragment);
	}


}
