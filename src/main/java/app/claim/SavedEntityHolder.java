/*
 * MediatorLiveData that first listens to initialValues through OwnerChangeObserver, which is also
 * given the SavedStateHandle and the view model. Writes through setValue go to the values LiveData
 * once it exists, and straight to this holder before then. handleFormData is the path that numbers
 * table entries and publishes a value. As with any MediatorLiveData, sources added here are
 * observed only while the holder itself has active observers.
 */
package app.claim;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The values being edited in a form. It takes the first loaded values, unless values were kept in
 * the saved state, and from then on keeps every change in the saved state, so edits survive
 * process recreation. The table entry ids of the view model are numbered once, when the values
 * first arrive.
 */
public final class SavedEntityHolder extends MediatorLiveData<Entity> {
    /** This holder itself, under the name OwnerChangeObserver uses. */
    public final MediatorLiveData<Entity> mediator = this;
    /** The saved-state values; null until the initial values have arrived. */
    public MutableLiveData<Entity> values;

    public SavedEntityHolder(final LiveData<Entity> initialValues, final SavedStateHandle handle, final FormViewModel viewModel) {
        addSource(initialValues, new OwnerChangeObserver(this, initialValues, handle, viewModel));
    }

    /** Follows the source: every value it sends goes to the observer. */
    public final <T> void observe(LiveData<T> source, Observer<? super T> observer) {
        // addSource throws IllegalArgumentException when the same source was already added with a
        // different observer.
        addSource(source, observer);
    }

    /**
     * Takes a value of the saved state: the table entry ids are numbered on the first one, then the
     * value is published.
     */
    public static void handleFormData(SavedEntityHolder owner, FormViewModel viewModel, Entity value) {
        // A null tableEntries means no numbering has happened yet. Once it is set, later values
        // keep the first ids, even if their lists have more rows.
        if (viewModel.tableEntries.getValue() == null) {
            viewModel.tableEntries.setValue(numberTableEntries(value, viewModel));
        }
        owner.publish(value);
    }

    private void publish(Entity value) {
        // Calling super skips the overridden setValue, so publishing never writes back into values
        // and cannot loop.
        super.setValue(value);
    }

    /**
     * Before the values have arrived, the value is only shown, not saved.
     */
    @Override
    public void setValue(Entity value) {
        // In this case the holder's own value is not set here.
        if (values != null) {
            values.setValue(value);
        } else {
            super.setValue(value);
        }
    }

    // Every list value gets one id per row, counted on across all lists from the view model's
    // next id.
    private static Map<String, List<FormTableEntryId>> numberTableEntries(Entity values, FormViewModel viewModel) {
        Map<String, List<FormTableEntryId>> entries = new LinkedHashMap<>();
        // A null value still yields a non-null empty map, so the numbering is not tried again.
        if (values == null) {
            return entries;
        }
        for (Map.Entry<String, Object> attribute : values.getAttributes().entrySet()) {
            // Attributes that are not lists get no entry, and an empty list gets an empty id list.
            if (attribute.getValue() instanceof List) {
                int size = ((List<?>) attribute.getValue()).size();
                List<FormTableEntryId> ids = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // The counter is pre-incremented. With nextEntryId 4 and lists a with 2 rows
                    // then b with 1 row, a gets 5 and 6, b gets 7, and nextEntryId ends at 7. The
                    // order follows getAttributes.
                    ids.add(new FormTableEntryId(++viewModel.nextEntryId, attribute.getKey()));
                }
                entries.put(attribute.getKey(), ids);
            }
        }
        return entries;
    }
}
