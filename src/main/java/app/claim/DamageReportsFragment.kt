/*
 * Shows saved claim forms and profile updates in one RecyclerView, with an overview mode and an
 * edit mode in which drafts can be removed. onCreate builds the row adapters and restores the
 * mode. onViewCreated registers those adapters on a section adapter keyed by item class. onStart
 * and every mode change reload drafts in a coroutine. Removing a draft suspends on a confirmation
 * dialog before the repository is touched. Tapping a row opens ClaimFragment for drafts and
 * SentClaimFragment for any other status.
 */
package app.claim

import adapter.ClaimsSectionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.support.ClaimFormUtils.parseClaimForm
import app.support.ClaimFormUtils.setPopBottomAnimations
import app.support.ClaimFormUtils.setSlideAnimations
import app.util.BundleBuilder
import app.util.setToolbarTitle
import app.view.detachFromParent
import kotlinx.coroutines.launch
import widgetlabs.amv.service.R
import java.io.File
import java.text.DateFormat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DamageReportsFragment : ScopedFragment(), DamageReportAdapter.RowListener, ProfileUpdateAdapter.ProfileUpdateListener {
    /**
     * Stored as a Serializable under the "mode" key, so the constant names are part of the saved
     * state.
     */
    private enum class DisplayMode { edit, overview }

    /**
     * Holds the file returned by the last profile-update share; onStart deletes it.
     */
    private var tempFile: File? = null
    lateinit var listAdapter: ClaimsSectionAdapter
    lateinit var headerDrafts: View
    lateinit var headerProfileUpdates: View
    lateinit var headerSentForms: View
    lateinit var emptyView: View
    lateinit var recyclerView: RecyclerView
    private lateinit var damageReportAdapter: DamageReportAdapter
    private lateinit var profileUpdatesAdapter: ProfileUpdateAdapter
    private lateinit var profileDelegate: PolicyNumbersNavigator

    private var mode: DisplayMode? = null
    /**
     * Null means not yet known; the overview menu is only inflated when this is exactly true.
     */
    var hasDrafts: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is not attached to an activity.
        val activity = this.activity!!
        setHasOptionsMenu(true)

        damageReportAdapter = DamageReportAdapter(activity, this)
        profileDelegate = PolicyNumbersNavigator(activity)
        profileUpdatesAdapter = ProfileUpdateAdapter(activity, this)

        // Reset on every creation so the edit menu stays hidden until drafts are known to exist.
        hasDrafts = null

        if (savedInstanceState != null)
            // A missing key yields null, and the elvis below then falls back to overview.
            mode = savedInstanceState.getSerializable("mode") as DisplayMode?

        mode = mode ?: DisplayMode.overview
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // In overview mode the edit menu appears only when hasDrafts is true; in edit mode the
        // done menu is always shown.
        if (mode == DisplayMode.overview) {
            if (hasDrafts != true) {
                return
            }

            inflater.inflate(R.menu.menu_mode_overview, menu)
        } else {
            inflater.inflate(R.menu.menu_mode_edit, menu)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_damage_reports, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerDrafts = view.findViewById(R.id.txt_title_report_drafts)
        headerProfileUpdates = view.findViewById(R.id.header_profile_updates)
        headerSentForms = view.findViewById(R.id.txt_title_send_reports)
        emptyView = view.findViewById(android.R.id.empty)
        recyclerView = view.findViewById<View>(android.R.id.list) as RecyclerView

        setToolbarTitle(R.string.ttl_damage_reports)
        emptyView.detachFromParent()
        headerDrafts.detachFromParent()
        headerProfileUpdates.detachFromParent()
        headerSentForms.detachFromParent()

        // Rows are dispatched by class: OutboxItem rows go to damageReportAdapter and
        // YoungAndHomeUpdate rows go to profileUpdatesAdapter.
        listAdapter = ClaimsSectionAdapter().apply {
            register(OutboxItem::class.java, damageReportAdapter)
            register(YoungAndHomeUpdate::class.java, profileUpdatesAdapter)
        }

        recyclerView.adapter = listAdapter
    }

    /**
     * Both mode actions return true to consume the event; other ids fall through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.act_done -> {
            setMode(DisplayMode.overview)
            true
        }
        R.id.act_edit -> {
            setMode(DisplayMode.edit)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("mode", mode)
    }

    override fun onStart() {
        super.onStart()
        // Removes the file left by an earlier share once the fragment is visible again, then
        // reloads the drafts.
        tempFile?.delete()

        launch {
            loadDrafts()
        }
    }

    override fun onClick(adapter: ProfileUpdateAdapter, update: YoungAndHomeUpdate) {
        launch {
            // Replaces the previous reference without deleting that file; only onStart deletes the
            // one held last.
            tempFile = mainActivity.youngAndHomeUpdateManager.shareProfileUpdate(update)
        }
    }

    override fun onItemRemoved(adapter: DamageReportAdapter, item: OutboxItem) {
        launch { deleteDraft(item.content) }
    }

    override fun onItemSelected(adapter: DamageReportAdapter, item: OutboxItem) {
        // Only draft items reopen the editable ClaimFragment; every other status opens the
        // read-only sent view.
        if (item.status == OutboxItem.OutboxStatus.draft) {
            val formId = item.content.id
            val fragment = ClaimFragment()
            requireFragmentManager().beginTransaction().apply {
                setPopBottomAnimations()
                val bundle = BundleBuilder().put("saved_form", formId).build()
                fragment.arguments = bundle
                replace(R.id.fragment_container, fragment)
                addToBackStack("claims")
            }.commit()
        } else {
            val formId = item.content.id
            val fragment = SentClaimFragment()
            // The sent branch commits through the activity's fragment manager via profileDelegate,
            // while the draft branch uses this fragment's manager.
            profileDelegate.activity.supportFragmentManager.beginTransaction().apply {
                setSlideAnimations()
                val bundle = BundleBuilder()
                        .put("saved_form", formId)
                        .put("is_sent_form", true)
                        .build()
                fragment.arguments = bundle
                replace(R.id.fragment_container, fragment)
                // The form id in the back-stack name gives each opened sent form its own entry.
                addToBackStack("sent_form_$formId")
            }.commit()
        }
    }

    private suspend fun deleteDraft(item: SavedFormItem) {
        // Throws if no insurance matches the item's type.
        val claim = mainActivity.insuranceRepository.findInsurance(item.type)!!
        val claimName = claim.shortName
        val date = dateFormat.format(item.saveDate)

        // Suspends until the user confirms or declines the deletion.
        val confirmed = suspendCoroutine<Boolean> { continuation ->
            val builder = with(AlertDialog.Builder(activity!!)) {
                setMessage(getString(R.string.qst_delete_draft, claimName, date))
                setPositiveButton(R.string.btn_delete, ConfirmClickListener(continuation))
                setNegativeButton(R.string.btn_keep, DeclineClickListener(continuation))
                // Resuming with false on cancel keeps the suspended coroutine from waiting forever
                // when the dialog is dismissed.
                setOnCancelListener { continuation.resume(false) } }

            builder.show()
        }

        if (!confirmed) {
            return
        }

        mainActivity.formRepository.deleteDraft(item.id)

        // Re-queries after deleting; if no drafts remain, setMode forces overview and also
        // launches its own loadDrafts, so two loads run.
        val drafts = mainActivity.formRepository.getForms(SavedForm.SavedFormType.draft)
        if (drafts.isEmpty()) {
            hasDrafts = false
            setMode(DisplayMode.overview)
        }

        launch { loadDrafts() }
    }

    /**
     * Fetches all profile updates first, then hands them to loadSentForms together with the forms
     * in a new coroutine.
     */
    suspend fun refreshReports(forms: List<OutboxItem>) {
        val profileUpdates = mainActivity.youngAndHomeUpdateManager.getAllUpdates()

        launch { loadSentForms(forms, profileUpdates) }
    }

    private fun setMode(mode: DisplayMode) {
        this.mode = mode

        // The draft adapter enters draft mode only in edit mode.
        damageReportAdapter.draftMode = mode == DisplayMode.edit

        // Makes Android call onCreateOptionsMenu again so the menu matches the new mode.
        requireActivity().invalidateOptionsMenu()

        launch {
            loadDrafts()
        }
    }

    companion object {
        /** Entry points of the Java continuations ConfirmDeleteDraftContinuation and LoadProfileUpdatesContinuation. */
        @JvmStatic
        suspend fun deleteDraft(owner: DamageReportsFragment, item: SavedFormItem) = owner.deleteDraft(item)

        @JvmStatic
        suspend fun refreshReports(owner: DamageReportsFragment, forms: List<OutboxItem>) = owner.refreshReports(forms)

        /**
         * Empty input returns an empty list at once. Entries with an empty serializedForm are
         * dropped, and the rest are parsed into rows with the given status. For example, three
         * forms where one is empty yield two OutboxItems.
         */
        fun toListItems(status: OutboxItem.OutboxStatus, list: List<SavedForm>) = if (list.isEmpty())
            emptyList()
        else
            list.filter { it.serializedForm.isNotEmpty() }.map {
                val form = parseClaimForm(it.serializedForm)
                OutboxItem(SavedFormItem(it.id, form.type, form.name, it.dateSaved), status)
            }

        /**
         * One shared default-locale date format, used to print the save date in the delete prompt.
         */
        private val dateFormat = DateFormat.getDateInstance()
    }
}
