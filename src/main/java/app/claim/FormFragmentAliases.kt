package app.claim

/*
 * The form fragment's view model and checks under the names its subclasses use.
 */

val FormFragment.formViewModel: FormViewModel get() = getViewModel()

val FormFragment.formModel: FormViewModel get() = getViewModel()

val FormFragment.sharedViewModel: FormViewModel get() = getViewModel()

/** The values being edited; see [FormViewModel.savedState]. */
val FormViewModel.formData get() = savedState

/** See [FormFragment.validateRequiredFields]. */
fun FormFragment.validateForm(): Boolean = validateRequiredFields()

fun FormFragment.validate(): Boolean = validateRequiredFields()

fun FormFragment.formViewModel(): FormViewModel = getViewModel()

/** The values being edited; see [FormViewModel.savedState]. */
val FormViewModel.values get() = savedState
