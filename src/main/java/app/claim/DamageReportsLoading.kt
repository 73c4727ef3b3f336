/*
 * Extension helpers that forward DamageReportsFragment's list-loading steps to its static
 * conversion and to showDamageReportSections, and refresh the options menu.
 */
package app.claim

/*
 * Steps of loading the damage reports list, run by DamageReportsFragment.
 */

fun DamageReportsFragment.toListItems(status: OutboxItem.OutboxStatus, list: List<SavedForm>): List<OutboxItem> =
    DamageReportsFragment.toListItems(status, list)

/** The options menu depends on whether there are drafts. */
fun DamageReportsFragment.updateHeaderVisibility() {
    // Does nothing while the fragment has no activity.
    activity?.invalidateOptionsMenu()
}

suspend fun DamageReportsFragment.loadSentForms(drafts: List<OutboxItem>, profileUpdates: List<YoungAndHomeUpdate>) =
    showDamageReportSections(this, drafts, profileUpdates)
