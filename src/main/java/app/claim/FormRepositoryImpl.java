package app.claim;

import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FormRepositoryImpl implements FormRepository {

	public final FormDrafts draftFormTable;

	public final SentFormStore sentFormTable;


	/**
	 * Depends on the declaration order of Status: 0 is draft and 1 is sent. Reordering the enum
	 * swaps the tables, and any other ordinal throws NoWhenBranchMatchedException.
	 */
	public final FormRecordTable selectTable(SavedForm.SavedFormType savedForm) {
		int ordinal = savedForm.ordinal();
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
		Object b = table.withWritableDatabase(new SavedFormDeleteCoroutine(table, id, null), continuation);
		// The suspension marker is passed back unchanged. Otherwise Unit.INSTANCE is returned.
		return b == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
	}


	public final Object getForm(long id, SavedForm.SavedFormType savedForm, kotlin.coroutines.Continuation<? super SavedForm> continuation) {
		FormRecordTable table = selectTable(savedForm);
		return table.withReadableDatabase(new FetchSavedFormOperation(table, id, null), continuation);
	}


	public final Object getForms(SavedForm.SavedFormType savedForm, kotlin.coroutines.Continuation<? super List<SavedForm>> continuation) {
		FormRecordTable table = selectTable(savedForm);
		return table.withReadableDatabase(new SavedFormsFetchAllCoroutine(table, null), (kotlin.coroutines.Continuation) continuation);
	}


	@Override
	public Object saveForm(SavedForm.SavedFormType savedForm, String title, List list, String data, kotlin.coroutines.Continuation continuation) {
		FormRecordTable table = selectTable(savedForm);
		// The timestamp is taken when the call is made, not when the write runs.
		Date date = new Date();
		return table.withWritableDatabase(new InsertSavedFormOperation(date, table, list, data, title, null), continuation);
	}


	public final Object saveDraft(long id, List list, String title, String data, kotlin.coroutines.Continuation continuation) {
		// Always writes to the draft table and updates the row with this id using a fresh date.
		FormRecordTable selectTable = selectTable(SavedForm.SavedFormType.draft);
		Date date = new Date();
		return selectTable.withWritableDatabase(new SavedFormsUpdate(selectTable, id, date, list, title, data, null), continuation);
	}


	public FormRepositoryImpl(FormDrafts draftForm, SentFormStore FormSent) {
		Intrinsics.checkNotNullParameter(draftForm, "draftFormTable");
		Intrinsics.checkNotNullParameter(FormSent, "sentFormTable");
		this.draftFormTable = draftForm;
		this.sentFormTable = FormSent;
	}


}
