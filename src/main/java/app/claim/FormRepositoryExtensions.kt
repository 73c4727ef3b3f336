package app.claim

import java.io.File

/*
 * The draft operations under the names the claim screens use.
 */

suspend fun FormRepositoryImpl.getDraft(id: Long, status: SavedForm.SavedFormType): SavedForm? =
    getForm(id, status)

/** Stores a new form with the given photos; form and data are the JSON of the form and its values. */
suspend fun FormRepositoryImpl.createDraft(
    status: SavedForm.SavedFormType, form: String, photos: List<File>, data: String?
): SavedForm = saveForm(status, form, photos, data) as SavedForm

/** Rewrites the draft with this id; data and form are the JSON of the values and of the form. */
suspend fun FormRepositoryImpl.updateDraft(id: Long, photos: List<File>, data: String?, form: String) {
    saveDraft(id, photos, data, form)
}
