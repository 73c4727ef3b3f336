package app.claim;

import java.util.List;

public interface FormRepository {

	/**
	 * The status chooses the table the form is written to. Results are returned through the
	 * continuation.
	 */
	Object saveForm(
		SavedForm.SavedFormType savedForm,
		String title,
		List list,
		String data,
		kotlin.coroutines.Continuation continuation);

}
