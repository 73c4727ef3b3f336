package app.claim

/**
 * Queries the repository for all the drafts that have been saved and shows them in the list.
 */
suspend fun DamageReportsFragment.loadDrafts() {
    val status = OutboxItem.OutboxStatus.draft
    val drafts = mainActivity.formRepository
            .getForms(SavedForm.SavedFormType.draft)
    val draftItems = toListItems(status, drafts)
    // if there are drafts, the header is shown
    hasDrafts = draftItems.isNotEmpty()
    updateHeaderVisibility()
    refreshReports(draftItems)
}
