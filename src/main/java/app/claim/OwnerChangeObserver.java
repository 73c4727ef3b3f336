/*
 * Reacts to the first entity from the initial source. It detaches that source from the owner's
 * mediator, switches the owner to a "values" entry in the SavedStateHandle, and sends every value
 * of that entry to handleFormData together with the view model.
 */
package app.claim;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerChangeObserver implements Observer {
    public final SavedEntityHolder owner;
    public final LiveData initialValuesSource;
    public final SavedStateHandle savedStateHandle;
    public final FormViewModel viewModel;

    public OwnerChangeObserver(SavedEntityHolder owner, LiveData initialValuesSource, SavedStateHandle savedStateHandle,FormViewModel viewModel) {
        this.owner = owner;
        this.initialValuesSource = initialValuesSource;
        this.savedStateHandle = savedStateHandle;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        final SavedEntityHolder owner = this.owner;
        final LiveData initialValuesSource = this.initialValuesSource;
        final SavedStateHandle handle = this.savedStateHandle;
        final FormViewModel viewModel = this.viewModel;

        final Entity newData = (Entity) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(initialValuesSource, "$initialValuesSource");
        Intrinsics.checkNotNullParameter(handle, "$saveStateHandle");
        Intrinsics.checkNotNullParameter(viewModel, "this$1");
        // handle the initial startup
        owner.mediator.removeSource(initialValuesSource);
        // prefer restore data; the handle keeps the values so that changes are saved with the state.
        MutableLiveData values = handle.getLiveData("values", newData);
        owner.values = values;
        // Each later value of the saved entry, starting with the initial one, goes through
        // handleFormData.
        owner.observe(values,
                data -> SavedEntityHolder.handleFormData(owner,viewModel, (Entity) data));
    }
}
