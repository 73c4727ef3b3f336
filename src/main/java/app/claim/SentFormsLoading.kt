/*
 * Builds the list sections for the damage reports screen and hands them to the fragment's adapter
 * in one call. Sent forms are loaded from the form repository and turned into list rows by
 * owner.toListItems. Sections are then added in a fixed order: drafts, sent forms, the empty
 * placeholder, and profile updates. Each section is an ItemList whose header is a view taken from
 * the owner and whose title is always null.
 */
package app.claim

import adapter.ItemList

suspend fun showDamageReportSections(
    owner: DamageReportsFragment,
    draftForms: List<OutboxItem>,
    profileUpdates: List<YoungAndHomeUpdate>,
) {
    val formSection = OutboxItem.OutboxStatus.sent
    val sent = SavedForm.SavedFormType.sent
    val forms = owner.getMainActivity().getFormRepository().getForms(sent)
    // Whether a sent section appears depends on these converted rows, not on the raw forms. If the
    // conversion yields no rows, no sent section is added.
    val listItems = owner.toListItems(formSection, forms)
    // Capacity 3 covers the most sections possible: drafts, sent and profile updates. The empty
    // section only appears when the first two are absent.
    val sections = ArrayList<ItemList>(3)
    // Drafts are added first, so they are listed above sent forms.
    if (draftForms.isNotEmpty()) {
        val headerDrafts = owner.headerDrafts
        val draftsSection = ItemList()
        draftsSection.title = null
        draftsSection.header = headerDrafts
        draftsSection.items = draftForms
        sections.add(draftsSection)
    }
    if (listItems.isNotEmpty()) {
        val headerSentForms = owner.headerSentForms
        val sentSection = ItemList()
        sentSection.title = null
        sentSection.header = headerSentForms
        sentSection.items = listItems
        sections.add(sentSection)
    }
    // Shown only when there are neither drafts nor sent forms
    if (sections.isEmpty()) {
        val emptyView = owner.emptyView
        val emptySection = ItemList()
        emptySection.title = null
        emptySection.header = emptyView
        // The placeholder has no rows, so only its header view is shown.
        emptySection.items = null
        sections.add(emptySection)
    }
    // This is checked after the empty check, so profile updates alone still show the empty view
    // above them.
    if (profileUpdates.isNotEmpty()) {
        val headerProfileUpdates = owner.headerProfileUpdates
        val profileUpdatesSection = ItemList()
        profileUpdatesSection.title = null
        profileUpdatesSection.header = headerProfileUpdates
        profileUpdatesSection.items = profileUpdates
        sections.add(profileUpdatesSection)
    }
    val listAdapter = owner.listAdapter
    val recyclerView = owner.recyclerView
    // The whole section list is replaced together on each load.
    listAdapter.setSections(sections, recyclerView)
}
