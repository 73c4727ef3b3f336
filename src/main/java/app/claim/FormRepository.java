package app.claim;

import java.util.List;

public interface FormRepository {

	/**
	 * The status chooses the table the form is written to. Results are returned through the
	 * continuation.
	 */
	Object saveForm(
		SavedForm.SavedFormType type,
		String form,
		List photos,
		String data,
		kotlin.coroutines.Continuation continuation);

}
