package app.claim;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import internal.Intrinsics;

/**
 * Connects the form owner to its values once the initial data arrives.
 */
public final class OwnerChangeObserver implements Observer {
    public final FormOwner owner;
    public final LiveData initialValuesSource;
    public final SavedStateHandle saveStateHandle;
    public final FormViewModel outerObserver;

    public OwnerChangeObserver(FormOwner owner, androidx.lifecycle.h_2 initialValuesSource, SavedStateHandle saveStateHandle,FormViewModel outerObserver) {
        this.owner = owner;
        this.initialValuesSource = initialValuesSource;
        this.saveStateHandle = saveStateHandle;
        this.outerObserver = outerObserver;
    }

    @Override
    public final void onChanged(Object obj) {
        final FormOwner owner = this.owner;
        final LiveData initialValuesSource = this.initialValuesSource;
        final SavedStateHandle handle = this.saveStateHandle;
        final FormViewModel viewModel = this.outerObserver;

        final Entity newData = (Entity) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(initialValuesSource, "$initialValuesSource");
        Intrinsics.checkNotNullParameter(handle, "$saveStateHandle");
        Intrinsics.checkNotNullParameter(viewModel, "this$1");
        // handle the initial startup
        final MediatorLiveData.Source initData = owner.mediator.getSource(initialValuesSource);
        if (initData != null) {
            initData.mLiveData.removeObserver(initData);
        }
        // prefer restore data
        MutableLiveData values = (MutableLiveData) handle.liveDatas.get("values");
        if (values == null) {
            if (handle.regularValues.containsKey("values")) {
                values = new SavedStateHandle.SavingStateLiveData<>(handle, handle.regularValues.get("values"));
            } else {
                values = new SavedStateHandle.SavingStateLiveData<>(handle, newData);
            }
            // Registered in the handle so that changes to the values are saved with the state.
            handle.liveDatas.put("values", values);
        }
        owner.values = values;
        owner.observe(values,
                data -> FormOwner.handleFormData(owner,viewModel, (Entity) data));
    }
}
