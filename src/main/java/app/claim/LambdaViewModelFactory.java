package app.claim;

import androidx.fragment.app.Fragment;

public final class LambdaViewModelFactory extends androidx.lifecycle.a_2 {

	/**
	 * Function used to build each instance. The cast only narrows its declared generic type.
	 */
	public final e5.l<androidx.lifecycle.k0_2, androidx.lifecycle.o0> selector;

	public LambdaViewModelFactory(e5.l<? super androidx.lifecycle.k0_2, androidx.lifecycle.o0> function1, Fragment fragment) {
		super(fragment);
        selector = (e5.l<androidx.lifecycle.k0_2, androidx.lifecycle.o0>) function1;
	}
}
