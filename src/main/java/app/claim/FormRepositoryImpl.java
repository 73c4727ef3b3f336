/*
 * Stores and reads saved forms in one of two tables, drafts or sent, chosen by selectTable from a
 * SavedForm.SavedFormType. Each method builds a coroutine operation bound to that table and hands
 * it, with the caller's continuation, to the table's withReadableDatabase for reads or
 * withWritableDatabase for writes, returning that call's result. deleteDraft and saveDraft always
 * pass the draft type, while getForm, getForms and saveForm take it from the caller.
 */
package app.claim;

import java.io.File;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FormRepositoryImpl implements FormRepository {

	public final FormDrafts draftFormTable;

	public final SentFormsTable sentFormTable;


	/**
	 * Depends on the declaration order of Status: 0 is draft and 1 is sent. Reordering the enum
	 * swaps the tables, and any other ordinal throws NoWhenBranchMatchedException.
	 */
	public final FormRecordTable selectTable(SavedForm.SavedFormType type) {
		int ordinal = type.ordinal();
		if (ordinal == 0) {
			return draftFormTable;
		}
		if (ordinal == 1) {
			return sentFormTable;
		}
		throw new kotlin.NoWhenBranchMatchedException();
	}


	public final Object deleteDraft(long id, kotlin.coroutines.Continuation continuation) {
		FormRecordTable table = selectTable(SavedForm.SavedFormType.draft);
		Object result = table.withWritableDatabase(new SavedFormDeleteCoroutine(table, id, null), continuation);
		// The suspension marker is passed back unchanged. Otherwise Unit.INSTANCE is returned.
		return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}


	public final Object getForm(long id, SavedForm.SavedFormType type, kotlin.coroutines.Continuation<? super SavedForm> continuation) {
		FormRecordTable table = selectTable(type);
		return table.withReadableDatabase(new FetchSavedFormOperation(table, id, null), continuation);
	}


	public final Object getForms(SavedForm.SavedFormType type, kotlin.coroutines.Continuation<? super List<SavedForm>> continuation) {
		FormRecordTable table = selectTable(type);
		// The raw cast only changes the static type; the same continuation object is passed on.
		return table.withReadableDatabase(new SavedFormsFetchAllCoroutine(table, null), (kotlin.coroutines.Continuation) continuation);
	}


	@Override
	public Object saveForm(SavedForm.SavedFormType type, String form, List<? extends File> photos, String data, kotlin.coroutines.Continuation<? super SavedForm> continuation) {
		FormRecordTable table = selectTable(type);
		// The timestamp is taken here, at call time, and passed into the insert operation together
		// with the photos, data and form.
		Date date = new Date();
		return table.withWritableDatabase(new InsertSavedFormOperation(date, table, photos, data, form, null), continuation);
	}


	public final Object saveDraft(long id, List<? extends File> photos, String data, String form, kotlin.coroutines.Continuation continuation) {
		FormRecordTable table = selectTable(SavedForm.SavedFormType.draft);
		// Unlike saveForm, the operation also receives the draft id, and the current time is
		// stamped the same way.
		Date date = new Date();
		return table.withWritableDatabase(new SavedFormsUpdate(table, id, date, photos, data, form, null), continuation);
	}


	public FormRepositoryImpl(FormDrafts draftForm, SentFormsTable FormSent) {
		// Both tables must be non-null; checkNotNullParameter throws at construction instead of at
		// first use.
		Intrinsics.checkNotNullParameter(draftForm, "draftFormTable");
		Intrinsics.checkNotNullParameter(FormSent, "sentFormTable");
		this.draftFormTable = draftForm;
		this.sentFormTable = FormSent;
	}


}
