package app.claim

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

/**
 * View model of this fragment, made by [create] on first access and kept in the fragment's store.
 */
inline fun <reified VM : ViewModel> Fragment.viewModel(noinline create: () -> VM): Lazy<VM> =
    ViewModelLazy(
        VM::class,
        ViewModelStoreProducer(FragmentOwnerProducer(this)),
        ViewModelFactoryProducer(this, create)
    )

/**
 * Factory producer for view models of the fragment that [create] makes.
 */
fun ViewModelFactoryProducer(fragment: Fragment, create: () -> ViewModel): () -> ViewModelProvider.Factory =
    { LambdaViewModelFactory({ _: SavedStateHandle -> create() }, fragment) }
