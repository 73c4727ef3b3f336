/*
 * Declares one suspending call that saves a form of a given SavedFormType with its photos and
 * data, producing the SavedForm.
 */
package app.claim;

import java.io.File;
import java.util.List;

public interface FormRepository {

	Object saveForm(
		SavedForm.SavedFormType type,
		String form,
		List<? extends File> photos,
		String data,
		kotlin.coroutines.Continuation<? super SavedForm> continuation);

}
