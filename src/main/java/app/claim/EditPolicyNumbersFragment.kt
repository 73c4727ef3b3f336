/*
 * Shows the stored policy numbers in a sectioned RecyclerView and lets the user delete or edit
 * each one. onCreate builds the per-item adapter and the activity holder, and onViewCreated
 * registers that adapter with the section adapter. onStart then loads entries from
 * mainActivity.formStorage into one section. A delete first waits on a yes/no dialog inside a
 * coroutine, then removes the entry and reloads the list. An edit swaps in
 * EditPolicyNumberFragment for that entry on the back stack.
 */
package app.claim

import adapter.ClaimsSectionAdapter
import adapter.ItemList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.util.BundleBuilder
import app.support.ClaimFormUtils.setPopBottomAnimations
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import app.util.setToolbarTitle
import app.view.detachFromParent
import widgetlabs.amv.service.R

class EditPolicyNumbersFragment : ScopedFragment(), EditPolicyNumberAdapter.ItemActionListener {

    /**
     * Set in onCreate; its activity's fragment manager carries out the navigation to the edit
     * screen.
     */
    lateinit var policyNumbersDelegate: ActivityHolder

    private lateinit var recyclerView: RecyclerView
    private lateinit var headerPolicies: View
    private lateinit var buttonAdd: View
    private lateinit var emptyView: View
    private lateinit var listAdapter: ClaimsSectionAdapter
    /**
     * Created in onCreate, so it already exists when onViewCreated registers it for PolicyNumber
     * rows.
     */
    private lateinit var editPolicyNumberAdapter: EditPolicyNumberAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_edit_policy_numbers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        buttonAdd = view.findViewById<View>(R.id.btn_add).apply {
            setOnClickListener(DispatchingClickListener(this@EditPolicyNumbersFragment, 3))
        }
        headerPolicies = view.findViewById(R.id.header_policy_numbers)
        emptyView = view.findViewById(android.R.id.empty)
        recyclerView = view.findViewById<View>(android.R.id.list) as RecyclerView

        setToolbarTitle(R.string.ttl_manage_policy_numbers)

        // An Android view can have only one parent, so these three views are removed from the
        // inflated layout before the section adapter reuses them as list rows.
        buttonAdd.detachFromParent()
        headerPolicies.detachFromParent()
        emptyView.detachFromParent()

        listAdapter = ClaimsSectionAdapter()
        listAdapter.register(PolicyNumber::class.java, editPolicyNumberAdapter)
        recyclerView.adapter = listAdapter
    }

    override fun policyNumberDeletionClicked(adapter: EditPolicyNumberAdapter, item: PolicyNumber) {
        // A null result falls back to showing the raw item.type in the dialog text.
        val type = mainActivity.insuranceRepository.findInsurance(item.type)

        launch {

            // Confirm delete

            val confirmed = suspendCoroutine<Boolean> { cont ->
                AlertDialog.Builder(context!!)
                    .setMessage(resources.getString(R.string.qst_delete_policy_number,
                        item.value,
                        type?.name ?: item.type))
                    .setNegativeButton(R.string.txt_no) { d, _ ->
                        d.dismiss()

                        cont.resume(false)
                    }
                    .setPositiveButton(R.string.txt_yes) { d, _ ->
                        d.dismiss()

                        cont.resume(true)
                    }
                    .setOnCancelListener { cont.resume(false) }.show()
            }

            // The No button and cancelling the dialog both resume with false, so the entry stays
            // untouched.
            if (!confirmed) return@launch

            // Delete

            mainActivity.formStorage.delete(item.id)

            // Reloads from storage so the deleted row disappears.
            launch { loadPolicyNumbers() }
        }
    }

    override fun onRemoveClicked(adapter: EditPolicyNumberAdapter, item: PolicyNumber) {
        EditPolicyNumberFragment().run {
            // The entry id is passed under "policy_number", and the back-stack name also carries
            // the id.
            arguments = BundleBuilder().putLong("policy_number", item.id).build()

            policyNumbersDelegate.activity.supportFragmentManager.beginTransaction().apply {
                setPopBottomAnimations()
                replace(R.id.fragment_container, this@run)
                addToBackStack("edit_policy_number_${item.id}")
                commit()
            }
        }
    }

    private suspend fun loadPolicyNumbers() {
        val policyNumbers = mainActivity.formStorage.getAllEntries()
        // With entries, the section holds the header and one row per entry. With none, it holds no
        // header and only emptyView as its item. The add button is the footer either way: 3
        // entries give header, 3 rows and the button; 0 entries give emptyView and the button.
        val header = if (policyNumbers.isNotEmpty()) headerPolicies else null
        val items = if (policyNumbers.isNotEmpty()) policyNumbers else listOf(emptyView)

        val list = listOf(ItemList().apply {
            this.header = header
            this.items = items
            this.footer = buttonAdd
        })

        listAdapter.setSections(list, recyclerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached to an activity.
        val context = activity!!
        editPolicyNumberAdapter = EditPolicyNumberAdapter(context, this)
        policyNumbersDelegate = ActivityHolder(context)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the edit screen shows fresh data.
        launch { loadPolicyNumbers() }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
