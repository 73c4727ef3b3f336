/*
 * Shows a claim draft as a list with one entry per form item, a trailing add entry and a submit
 * button below, and opens ClaimSectionsFragment at the position of the tapped entry. The view
 * model is built lazily from the fragment arguments. onViewCreated detaches the hint and submit
 * views from the inflated layout so the adapter can place them in the list. It then observes
 * claimState and rebuilds the sections and the submit button state on each change. The delete menu
 * action launches confirmDelete, which, like showPage and onSectionClick, needs claimState to
 * already hold a value.
 */
package app.claim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.util.getLongOrNull
import app.claim.viewModel as viewModelByArguments
import app.view.detachFromParent as removeFromParent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import app.claim.SavedForm.SavedFormType
import adapter.ClaimsSection
import adapter.ClaimsSectionAdapter
import app.util.BundleBuilder
import app.util.setToolbarTitle
import app.support.ClaimFormUtils.getColorCompat
import app.support.ClaimFormUtils.parseClaimForm
import app.support.ClaimFormUtils.setSlideAnimations
import widgetlabs.amv.service.R

class ClaimFragment : ScopedFragment(), ClaimSectionAdapter.SectionClickListener {

    /**
     * Builds the view model on first access from the arguments: a present "saved_form" id wins,
     * otherwise a parsed "claim" is required. Neither key present ends in an
     * IllegalStateException.
     */
    val viewModel: ClaimViewModel by viewModelByArguments {
        val draft = SavedFormType.draft
        val claimValue = arguments?.get("claim")
        // A "claim" value of any type other than String throws instead of being treated as absent.
        val claimJson = if (claimValue != null) {
            claimValue as? String
                    ?: throw IllegalStateException("Expected String bundle key 'claim' but got ${claimValue::class}: $claimValue")
        } else {
            null
        }
        val claim = claimJson?.let { parseClaimForm(it) }
        val savedForm = arguments.getLongOrNull("saved_form")
        when {
            // With both keys present, the claim is still parsed but then dropped in favour of the
            // saved form id.
            savedForm != null -> ClaimViewModel(getMainActivity(), null, savedForm, draft)
            else -> {
                if (claim == null) {
                    throw IllegalStateException("Missing bundle key 'claim' or 'saved_form'")
                }
                ClaimViewModel(getMainActivity(), claim, null, draft)
            }
        }
    }

    private lateinit var listAdapter: ClaimsSectionAdapter

    private lateinit var hintView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var submitButtonContainerView: View
    private lateinit var submitButtonView: Button

    // Asks for confirmation when the draft holds values, then deletes it and leaves the screen.
    private suspend fun confirmDelete() {
        // An empty draft skips the dialog and is deleted at once.
        val claim = viewModel.claimState.value!!
        if (claim.values.isNotEmpty) {
            // Suspends until one of the two buttons resumes the continuation with the user's
            // choice; cancelling the dialog declines.
            val confirm = suspendCoroutine<Boolean> { continuation ->
                val builder = AlertDialog.Builder(context!!)
                builder.setMessage(R.string.msg_delete_draft)
                builder.setPositiveButton(R.string.btn_delete) { _, _ -> continuation.resume(true) }
                builder.setNegativeButton(android.R.string.cancel) { _, _ -> continuation.resume(false) }
                builder.setOnCancelListener { continuation.resume(false) }
                builder.show()
            }
            if (!confirm) {
                return
            }
        }
        // Reached only after confirmation or for an empty draft; deleting comes before popping, so
        // the screen closes only once deleteDraft has returned.
        val repository = getMainActivity().formRepository
        repository.deleteDraft(claim.id)
        requireFragmentManager().popBackStack()
    }

    private fun onSubmitClick(view: View) {
    }

    /**
     * The child gets the saved form id rather than the claim itself. The back stack entry is named
     * after that id, e.g. claim id 7 gives "saved_form_7".
     */
    fun showPage(position: Int) {
        val claim = viewModel.claimState.value!!
        val transaction = requireFragmentManager().beginTransaction()
        transaction.setSlideAnimations()
        val fragment = ClaimSectionsFragment()
        val args = BundleBuilder()
        args.putInt("position", position)
        args.putLong("saved_form", claim.id)
        fragment.arguments = args.build()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.addToBackStack("saved_form_${claim.id}")
        transaction.commit()
    }

    override fun onSectionClick(adapter: ClaimSectionAdapter, key: ClaimSectionItem) {
        val claim = viewModel.claimState.value!!
        val item = key.section
        // The add entry has no section and maps to one past the last item, e.g. 3 items give
        // position 3. An item not found in the form gives -1 from indexOf.
        val index = if (item == null) claim.form.items.size else claim.form.items.indexOf(item)
        showPage(index)
    }

    override fun onStart() {
        super.onStart()

        viewModel.mutableClaim.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()

        listAdapter = ClaimsSectionAdapter().apply {
            register(ClaimSectionItem::class.java, ClaimSectionAdapter(activity, this@ClaimFragment))
        }

        // Both the hint and the submit container are removed from their layout parent so the
        // adapter can reinsert them as a header and a list item. A view can have only one parent.
        hintView = view.findViewById(android.R.id.hint)
        hintView.removeFromParent()
        recyclerView = view.findViewById<RecyclerView>(android.R.id.list).also {
            it.adapter = listAdapter
        }

        submitButtonContainerView = view.findViewById(R.id.lyt_container_btn_submit)
        submitButtonContainerView.removeFromParent()
        submitButtonView = submitButtonContainerView.findViewById<Button>(R.id.btn_submit).also {
            it.setOnClickListener(ClickDispatcher(this, 0))
        }

        setToolbarTitle(R.string.ttl_damage_report)

        // Observed with the view lifecycle, so updates stop when the view is destroyed and the
        // lateinit views set above are always initialised here.
        viewModel.claimState.observe(viewLifecycleOwner) {
            val claim = it
            val form = claim.form
            val answers = claim.values
            val items = form.items
            // An entry counts as incomplete when validating its form against the current answers
            // returns a non-empty result.
            val itemSections = items.map { ClaimSectionItem(it, it.form.validate(answers).isNotEmpty()) }
            // The add entry has no item and is never incomplete, so it never blocks submitting.
            val addButton = ClaimSectionItem(null, false)
            val sections = itemSections + addButton

            val ctx = requireContext()
            // While any section is incomplete, submit stays disabled and greyed out, and the hint
            // heads the list.
            val anyItemPrimary = sections.any { it.incomplete }

            if (anyItemPrimary) {
                submitButtonView.setBackgroundResource(R.color.amv_black_12)
                submitButtonView.setTextColor(getColorCompat(ctx, R.color.textDisabled))
            } else {
                submitButtonView.setBackgroundResource(R.color.accent)
                submitButtonView.setTextColor(getColorCompat(ctx, android.R.color.white))
            }
            // A disabled button loses its elevation. An enabled one is raised by 1.
            submitButtonView.setElevation(if (anyItemPrimary) 0f else 1f)
            submitButtonView.isEnabled = !anyItemPrimary

            // The list has two sections: first the entries, headed by the hint only while
            // something is incomplete, then a section holding only the submit container.
            val sectionSource = listOf(
                    ClaimsSection(header = if (anyItemPrimary) hintView else null, items = sections),
                    ClaimsSection(header = null, items = listOf(submitButtonContainerView))
            )

            listAdapter.setSections(sectionSource, recyclerView)
        }
    }

    /**
     * Enabling the options menu here makes onCreateOptionsMenu and onOptionsItemSelected get
     * called for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_trash, menu)
    }

    /**
     * Returns true for the delete action, which is handled asynchronously through launch. Other
     * items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.act_delete -> {
            launch { confirmDelete() }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Not attached to container, since the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_claim, container, false)!!

        return view
    }

    companion object {
        /** Runs the delete confirmation for the Java continuation DeleteClickedContinuation. */
        @JvmStatic
        suspend fun deleteClicked(owner: ClaimFragment) = owner.confirmDelete()
    }
}
