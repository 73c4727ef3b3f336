/*
 * Holds the editable values of a form whose schema arrives through LiveData. Each write copies the
 * current saved Entity, changes the copy and stores it back through savedState in one setValue, so
 * observers see one change per write. Top-level fields go through setFormValue. Values inside
 * table rows are found by a FormTableEntryId whose position in tableEntries gives the row index in
 * the entity's child list. All writers throw IllegalStateException until the values needed for
 * that path have loaded.
 */
package app.claim;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.List;
import java.util.Map;

import app.claim.FormSchema.FormField;

public final class FormViewModel extends ViewModel {
	public final LiveData<FormSchema> schema;
	public int pendingCount;
	public int nextEntryId;

	/** The values as they were before an autofill; null when nothing was filled in. */
	public Entity backupData;
	/**
	 * Maps each table field key to its entry ids, in the same order as that table's rows;
	 * setFieldValue depends on this order to map an id to a row.
	 */
	public MutableLiveData<Map<String, List<FormTableEntryId>>> tableEntries;
	public final SavedEntityHolder savedState;

	public FormViewModel(SavedStateHandle saveStateHandle, LiveData<FormSchema> schema, LiveData<Entity> entity) {
		super();

		this.schema = schema;
		this.tableEntries = new MutableLiveData<>();
		this.savedState = new SavedEntityHolder(entity, saveStateHandle, this);
	}

	/**
	 * Without entryId, fieldKey must name a non-table field. With entryId, entryId.fieldKey names
	 * the table field and fieldKey is the column set inside that row.
	 */
	public final void setFieldValue(Object value, String fieldKey, FormTableEntryId entryId) {
		final FormSchema formSchema = this.schema.getValue();
		if (formSchema == null) {
			throw new IllegalStateException("Cannot set a value before the form has been loaded");
		}

		final FormField field;
		if (entryId != null) {
			field = (FormField) formSchema.fieldsByKey.get(entryId.fieldKey);
			if (field == null) {
				throw new IllegalStateException("Cannot set value of unknown form field: " + entryId.fieldKey);
			}
			if (!(field.kind instanceof FormField.FieldKind.NestedKind)) {
				throw new IllegalStateException("Cannot set table entry value for non-table field: " + fieldKey);
			}

			final Entity savedEntity = (Entity) this.savedState.getValue();
			final ParcelableValueMap entity = savedEntity == null ? null : savedEntity.mutableCopy();
			if (entity == null) {
				throw new IllegalStateException("Cannot set a value before initial values have been loaded");
			}

			final Map<String, List<FormTableEntryId>> cachedTableEntries = this.tableEntries.getValue();
			if (cachedTableEntries == null) {
				throw new IllegalStateException("Cannot update a table entry before initial values have been loaded");
			}

			final List<Entity> table = entity.getChildren(entryId.fieldKey);
			final List tableCopy = CollectionsKt.toMutableList(table == null ? EmptyList.INSTANCE : table);
			final List<FormTableEntryId> entryIds = cachedTableEntries.get(entryId.fieldKey);
			// indexOf gives -1 for an unknown id, which is turned into null so the lookup fails
			// with a message. For example, ids [a, b, c] and entryId b select row 1.
			final Integer index = entryIds != null && entryIds.indexOf(entryId) >= 0 ? entryIds.indexOf(entryId) : null;
			if (index == null) {
				throw new IllegalStateException("Cannot find table entry: " + entryId);
			}

			final int i = index;
			// The row is copied as well, so the entity held before this call keeps its old cell
			// value.
			ParcelableValueMap entryValue = ((Entity) tableCopy.get(i)).mutableCopy();
			entryValue.put(fieldKey, value);
			tableCopy.set(i, entryValue);
			entity.putList(entryId.fieldKey, tableCopy);
			this.savedState.setValue(entity);
		} else {
			field = (FormField) formSchema.fieldsByKey.get(fieldKey);
			if (field == null) {
				throw new IllegalStateException("Cannot set value of unknown form field: " + fieldKey);
			}

			if (field.kind instanceof FormField.FieldKind.NestedKind) {
				throw new IllegalStateException("Cannot set table value directly");
			}

			this.setFormValue(value, fieldKey);
		}
	}

	/**
	 * Replaces the rows of the table field; the entry ids must already match the new rows.
	 */
	public final void updateTableValues(List<? extends Entity> rows, String fieldKey) {
		final Entity savedEntity = (Entity) this.savedState.getValue();
		final ParcelableValueMap entity = savedEntity == null ? null : savedEntity.mutableCopy();
		if (entity == null) {
			throw new IllegalStateException("Cannot set a value before initial values have been loaded");
		}

		// tableEntries is not touched here, so a caller that adds or removes rows must keep it in
		// step separately.
		entity.putList(fieldKey, rows);
		this.savedState.setValue(entity);
	}

	/**
	 * Undoes an autofill by restoring the values from before it.
	 */
	public final void setBackupData() {
		if (backupData != null) {
			// Clearing backupData after the restore makes a second call do nothing.
			this.savedState.setValue(backupData);
			backupData = null;
		}
	}

	public final void setFormValue(Object value, String fieldKey) {
		final Entity savedEntity = (Entity) this.savedState.getValue();
		final ParcelableValueMap entity = savedEntity == null ? null : savedEntity.mutableCopy();
		if (entity == null) {
			throw new IllegalStateException("Cannot set a value before initial values have been loaded");
		}

		entity.put(fieldKey, value);
		this.savedState.setValue(entity);
	}
}
