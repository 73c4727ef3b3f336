package app.claim

/**
 * Queries the repository for all the drafts that have been saved and shows them in the list.
 */
private suspend fun DamageReportsFragment.loadDrafts() {
    val status = DamageReportItem.OutboxStatus.draft
    val drafts = mainActivity.repository
            .getForms(FormEntity.Status.draft)
    val draftItems = toListItems(status, drafts)
    // if there are drafts, the header is shown
    hasDrafts = draftItems.isNotEmpty()
    updateHeaderVisibility()
    refreshReports(draftItems)
}
