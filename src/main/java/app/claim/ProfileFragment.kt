/*
 * Builds the profile screen as one list with two sections, the stored policy numbers and a set of
 * app section entries, and opens the matching screen when an entry is tapped. onCreate creates the
 * navigator and the two item adapters. onViewCreated detaches the header and footer views from the
 * layout and registers the item adapters with a section adapter on the RecyclerView. Every onStart
 * launches loadProfileItems, which rebuilds both sections from storage and attaches the header and
 * footer only while at least one policy number exists.
 */
package app.claim

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import logging.FLog
import adapter.ClaimsSectionAdapter
import adapter.ItemList
import app.support.ClaimFormUtils.setSlideAnimations
import app.util.setToolbarTitle
import app.view.detachFromParent as removeFromParent
import widgetlabs.amv.service.R

class ProfileFragment : ScopedFragment(), IconTextAdapter.OnItemClickListener {
    companion object {
        /**
         * Reloads the fragment's profile list.
         */
        @JvmStatic
        suspend fun refreshContentList(fragment: ProfileFragment) = fragment.loadProfileItems()
    }

    lateinit var profileDelegate: PolicyNumbersNavigator

    private lateinit var profileSectionAdapter: IconTextAdapter
    private lateinit var policyNumberAdapter: PolicyNumberAdapter

    private lateinit var listAdapter: ClaimsSectionAdapter

    private lateinit var recyclerView: RecyclerView
    private lateinit var headerPolicyNumbers: View

    private lateinit var layoutButtonEditPolicyNumbers: View

    override fun onItemClick(
        adapter: IconTextAdapter,
        item: AppSection
    ) {
        // Every branch that does not return early sets both values, so the shared transaction at
        // the end always has a screen and a back stack tag.
        val tag: String
        val fragment: Fragment
        when (item) {
            AppSection.policyNumbers -> {
                // Policy numbers are shown through the navigator rather than through the shared
                // transaction below.
                profileDelegate.showPolicyNumbers()
                return
            }
            AppSection.data -> {
                tag = "profile_data"
                fragment = ProfileInfoFragment()
            }
            AppSection.savedClaims -> {
                tag = "damage_reports"
                fragment = DamageReportsFragment()
            }
            AppSection.accessProtection -> {
                tag = "edit_pincode"
                fragment = EditPincodeFragment()
            }
            AppSection.youngAndHome -> {
                // Opens the configured web address in an external app. If no app can handle
                // ACTION_VIEW, the exception is logged and the user sees a toast instead of a
                // crash.
                try {
                    profileDelegate.activity.startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(profileDelegate.activity.getString(R.string.amv_yngh_url)))
                    )
                } catch (e: ActivityNotFoundException) {
                    FLog.logError("YoungAndHomeFragment", e, "could not open young and home in browser")
                    Toast.makeText(profileDelegate.activity, R.string.error_no_browser_app, Toast.LENGTH_LONG).show()
                }
                return
            }
            AppSection.documentation -> {
                tag = "photo_documentation"
                fragment = DocumentsFragment()
            }
        }

        // Replaces the whole container with slide animations and pushes the tag, so Back returns
        // to this list and onStart reloads it.
        val transaction = profileDelegate.activity.supportFragmentManager.beginTransaction()
        transaction.setSlideAnimations()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(R.string.ttl_my_data)

        val addButton = view.findViewById<View>(R.id.btn_add)
        addButton.setOnClickListener(ClickDispatcher(this, 4))
        layoutButtonEditPolicyNumbers = view.findViewById(R.id.lyt_btn_add)
        headerPolicyNumbers = view.findViewById(R.id.header_policy_numbers)
        recyclerView = view.findViewById(android.R.id.list)

        // Both views come from the inflated layout but are handed to the list as section header
        // and footer. Android allows a view only one parent, so they are detached first.
        layoutButtonEditPolicyNumbers.removeFromParent()
        headerPolicyNumbers.removeFromParent()

        listAdapter = ClaimsSectionAdapter()
        // Each item adapter is registered for the class of the items it shows.
        listAdapter.register(AppSection::class.java, profileSectionAdapter)
        listAdapter.register(PolicyNumber::class.java, policyNumberAdapter)

        recyclerView.adapter = listAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity!!
        setHasOptionsMenu(true)
        profileDelegate = PolicyNumbersNavigator(activity)

        // The item adapters are created here because onViewCreated, which runs after onCreate,
        // registers them and would fail on the unset lateinit fields otherwise.
        profileSectionAdapter = IconTextAdapter(activity, this)
        policyNumberAdapter = PolicyNumberAdapter(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    private suspend fun loadProfileItems() {
        // Example: with two stored entries, the first section shows the header, two policy numbers
        // and the edit button, and the second shows five entries. With none, the first section is
        // empty with no header or footer, and the second shows all six.
        val policyNumbers = mainActivity.formStorage.getAllEntries()
        val hasPolicyNumbers = policyNumbers.isNotEmpty()

        val header = if (hasPolicyNumbers) headerPolicyNumbers else null
        val button = if (hasPolicyNumbers) layoutButtonEditPolicyNumbers else null
        val listItems = ItemList().apply {
            this.header = header
            this.footer = button
            this.items = policyNumbers
        }

        // the policy numbers entry is only offered while no policy numbers exist
        val appItems = listOf(
            AppSection.data,
            AppSection.policyNumbers,
            AppSection.documentation,
            AppSection.youngAndHome,
            AppSection.savedClaims,
            AppSection.accessProtection
        ).filter { item ->
            when (item) {
                AppSection.policyNumbers -> !hasPolicyNumbers
                else -> true
            }
        }

        val appItemList = ItemList().apply {
            this.header = null
            this.footer = null
            this.items = appItems
        }

        val lists = listOf(listItems, appItemList)
        listAdapter.setSections(lists, recyclerView)
    }

    override fun onStart() {
        super.onStart()
        // Reloading on each start shows changes made in the pushed screens once the user returns.
        launch {
            loadProfileItems()
        }
    }
}
