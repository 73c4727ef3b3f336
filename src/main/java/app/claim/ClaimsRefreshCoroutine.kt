/*
 * Builds the claims screen's list sections and hands them to the fragment's adapter. It first
 * reads the draft saved forms from the form repository and parses each one to get its type and
 * name. It then adds four sections in a fixed order: phone, easy ticket, drafts, and report via
 * app.
 */
package app.claim

import android.view.View
import adapter.ClaimsSection
import app.support.ClaimFormUtils

class ClaimsRefreshCoroutine internal constructor(
    private val fragment: ClaimsFragment) {
    suspend fun run() {
        val sections: MutableList<ClaimsSection<out Any?>> = ArrayList()

        /* step - load saved drafts */
        val dao = fragment.getMainActivity().getFormRepository()

        // Each draft's serialized form is parsed only to read its type and name, which together
        // with the id and save date make up the list item.
        val savedForms = dao.getForms(SavedForm.SavedFormType.draft)
            .map { savedForm ->
                val form = ClaimFormUtils
                    .parseClaimForm(savedForm.serializedForm)
                SavedFormItem(
                    savedForm.id,
                    form.type,
                    form.name,
                    savedForm.dateSaved)
            }

        /* step - add phone and easy ticket sections */
        sections.add(
            ClaimsSection(
                fragment.textTitleReportViaPhone,
                listOf<View?>(
                    fragment.buttonReportViaPhone,
                    fragment.buttonReportLegalViaPhone)))

        // The drafts section added next is always present even with no drafts; only its title is
        // dropped to null.
        sections.add(
            ClaimsSection(
                fragment.textTitleEasyTicket,
                listOf<View>(fragment.buttonRequestEasyTicket)))

        /* step - add saved drafts section, titled only when not empty */
        sections.add(
            ClaimsSection<SavedFormItem?>(
                if (savedForms.isNotEmpty()) fragment.textTitleProceedReport else null,
                savedForms))

        /* step - add report via app section */
        sections.add(
            ClaimsSection<Any?>(
                fragment.textTitleReportViaApp,
                fragment.getMainActivity().getInsuranceRepository().insurances))

        // The adapter gets the sections in the order they were added above.
        fragment.listAdapter.setSections(
            sections, fragment.recyclerView)
    }
}
