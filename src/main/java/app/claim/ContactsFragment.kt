/*
 * Shows the user's service contacts in a RecyclerView in one of two modes. In view mode each
 * contact is followed by its detail rows, below fixed service and legal blocks; in edit mode the
 * contacts are sorted and each row offers edit and delete. refreshContacts reads the activity's
 * contact manager and hands sections to a ClaimsSectionAdapter, while setupAdapter decides which
 * row adapters that adapter knows. So after any mode change setupAdapter must run before
 * refreshContacts. The options menu, the permission flow and the contact picker switch modes or
 * add contacts, and the mode survives recreation through the saved state.
 */
package app.claim

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.util.BundleBuilder
import kotlinx.coroutines.launch
import adapter.ClaimsSection
import adapter.ClaimsSectionAdapter
import app.util.dialNumber
import app.util.sendEmail
import app.util.setToolbarTitle
import app.view.detachFromParent as removeFromParent
import app.support.ClaimFormUtils.setPopBottomAnimations
import widgetlabs.amv.service.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Receives edit and delete taps from edit-mode rows through ContactListener, and taps on view-mode
 * detail rows through ContactActionListener.
 */
class ContactsFragment : ScopedFragment(), ContactsAdapter.ContactListener,
    ContactDetailAdapter.ContactActionListener {

    /**
     * Registered for Contact only in edit mode; it gets this fragment as its listener, so its taps
     * arrive at contactEditClicked and contactDeletionClicked.
     */
    private lateinit var _editContactAdapter: ContactsAdapter
    /**
     * Draws Contact rows in view mode.
     */
    private lateinit var _contactAdapter: ContactAdapter
    private lateinit var _contactDelegate: ContactDelegate
    /** The same delegate as _contactDelegate, for the Java ContactClickListener; null before onCreate. */
    @JvmField var contactDelegate: ContactDelegate? = null
    /**
     * Draws ContactDetail rows in view mode; taps on them arrive at onContactAction.
     */
    private lateinit var _contactDetailAdapter: ContactDetailAdapter
    /**
     * Null until the first refresh. In view mode the menu is inflated only when this is true, so
     * null and false both hide it.
     */
    @JvmField var hasContacts: Boolean? = null
    /**
     * Selects the sections refreshContacts builds and the row adapters setupAdapter registers.
     */
    @JvmField var mode: Mode = Mode.edit
    /**
     * These views are moved out of the layout in onViewCreated and reused as section headers and
     * footers; refreshContacts reads them, so it must not run before onViewCreated.
     */
    private lateinit var headerContactService: View
    private lateinit var headerContactLegal: View
    private lateinit var headerYourServiceContacts: View
    private lateinit var layoutActionButtons: LinearLayout
    private lateinit var layoutLegalActionButtons: LinearLayout
    private lateinit var layoutAddButtons: LinearLayout
    private lateinit var textFooter: TextView
    /**
     * Replaced by every setupAdapter call, so refreshContacts always fills the adapter that
     * matches the current mode.
     */
    private lateinit var listAdapter: ClaimsSectionAdapter
    private lateinit var recyclerView: RecyclerView

    /**
     * Reloads all contacts and rebuilds the list for the current mode. It sets hasContacts and
     * refreshes the menu before handing the sections to listAdapter.
     */
    private suspend fun refreshContacts() {
        when (mode) {
            Mode.edit -> {
                val contacts = getMainActivity().contactManager
                    .getAllContacts()
                    .sortedWith(ContactNameComparator())
                // Edit mode sorts with ContactNameComparator, while view mode keeps the order returned by
                // the manager.
                hasContacts = !contacts.isEmpty()
                updateVisibility()
                // Edit mode uses one section: the sorted contacts under the "your service
                // contacts" header, with the add buttons as footer.
                val section = ClaimsSection<Contact>().apply {
                    items = contacts
                    header = headerYourServiceContacts
                    footer = layoutAddButtons
                }
                listAdapter.setSections(listOf(section), recyclerView)
            }
            Mode.view -> {
                val contacts = getMainActivity().contactManager.getAllContacts()
                hasContacts = contacts.isNotEmpty()
                updateVisibility()
                // Flattens the contacts into one mixed list: each contact, then its non-null
                // details in a fixed order (work phone, mobile, home phone, work email, personal
                // email, work fax, home fax). For example, A with a mobile and a work email plus B
                // with neither gives [A, mobile of A, work email of A, B].
                val details = contacts
                    .fold(mutableListOf<Any>()) { list, contact ->
                        list += contact
                        list.addAll(listOfNotNull(
                            contact.phoneNumberWork?.let {
                                ContactDetail(
                                    Contact.PHONE_WORK,
                                    it
                                )
                            },
                            contact.phoneNumberMobile?.let {
                                ContactDetail(
                                    Contact.PHONE_MOBILE,
                                    it
                                )
                            },
                            contact.phoneNumberHome?.let {
                                ContactDetail(
                                    Contact.PHONE_HOME,
                                    it
                                )
                            },
                            contact.emailAddressWork?.let {
                                ContactDetail(
                                    Contact.EMAIL_WORK,
                                    it
                                )
                            },
                            contact.emailAddressPersonal?.let {
                                ContactDetail(
                                    Contact.EMAIL_HOME,
                                    it
                                )
                            },
                            contact.faxNumberWork?.let {
                                ContactDetail(
                                    Contact.FAX_WORK,
                                    it
                                )
                            },
                            contact.faxNumberHome?.let {
                                ContactDetail(
                                    Contact.FAX_HOME,
                                    it
                                )
                            }))
                        list
                    }
                // The service and legal sections have no items, only a header and a footer, so
                // they show as fixed blocks above the contacts.
                val legalSection = ClaimsSection<Any>().apply {
                    items = null
                    header = headerContactLegal
                    footer = layoutLegalActionButtons
                }
                val contactDataSection = ClaimsSection<Any>().apply {
                    items = null
                    header = headerContactService
                    footer = layoutActionButtons
                }
                // The contacts themselves are in details, so it is empty only when there are no
                // contacts; then the footer text and the add buttons stand in for the list.
                if (!details.isEmpty()) {
                    val listSection = ClaimsSection<Any>().apply {
                        items = details
                        header = null
                        footer = null
                    }
                    listAdapter.setSections(
                        listOf(contactDataSection, legalSection, listSection),
                        recyclerView
                    )
                } else {
                    val footerSection = ClaimsSection<Any>().apply {
                        items = null
                        header = textFooter
                        footer = layoutAddButtons
                    }
                    listAdapter.setSections(
                        listOf(contactDataSection, legalSection, footerSection),
                        recyclerView
                    )
                }
            }
        }
    }

    /**
     * Only email and phone details act when tapped; fax details and any other type do nothing.
     */
    override fun onContactAction(adapter: ContactDetailAdapter, value: ContactDetail) {
        when (value.type) {
            Contact.EMAIL_HOME, Contact.EMAIL_WORK -> sendEmail(value.value)
            Contact.PHONE_HOME, Contact.PHONE_MOBILE, Contact.PHONE_WORK -> dialNumber(
                value.value
            )
            else -> Unit
        }
    }

    override fun contactDeletionClicked(adapter: ContactsAdapter, contact: Contact) {
        // Throws if the fragment is no longer attached when the row is tapped.
        val context = context!!
        launch {
            // Suspends until the user taps Yes or No, or cancels (No). Each resumes the
            // continuation exactly once with its answer, and the code below runs only after that.
            val confirmed = suspendCoroutine<Boolean> { continuation ->
                AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.qst_delete_service_contact, contact.name))
                    .setPositiveButton(R.string.txt_yes) { dialog, _ ->
                        dialog.dismiss()
                        continuation.resume(true)
                    }
                    .setNegativeButton(R.string.txt_no) { dialog, _ ->
                        dialog.dismiss()
                        continuation.resume(false)
                    }
                    .setOnCancelListener { continuation.resume(false) }
                    .show()
            }
            if (confirmed) {
                getMainActivity().contactManager.deleteContact(contact.id)
            }
            // Runs whether or not the deletion was confirmed. When no contacts remain, the
            // fragment leaves edit mode and re-registers the view-mode row adapters before the
            // refresh below builds view-mode sections.
            if (getMainActivity().contactManager.getAllContacts().isEmpty()) {
                mode = Mode.view
                updateVisibility()
                setupAdapter()
            }
            refreshContacts()
        }
    }

    override fun contactEditClicked(adapter: ContactsAdapter, contact: Contact) {
        // Inside with, activity is looked up first on the delegate, the innermost receiver.
        with(_contactDelegate) {
            val fragment = EditContactFragment().apply {
                // The edit screen gets the contact's id under the key "contact". Adding to the
                // back stack lets Back return here, and onStart then refreshes the list.
                arguments = BundleBuilder().apply {
                    put("contact", contact.id)
                }.build()
            }
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.setPopBottomAnimations()
            transaction.replace(R.id.fragment_container, fragment)
                .addToBackStack("create_service_contact")
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only an accepted pick that carries a contact URI; any other result code or
        // request code is ignored.
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK && data != null && data.data != null) {
            launch {
                // The picked system contact is read through the contact manager and handed to the
                // delegate's handleResult.
                getMainActivity().contactManager.fetchAndroidContact(data.data!!)
                    .let(_contactDelegate::handleResult)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapters and the delegate need the activity, so this throws if the fragment is not
        // attached.
        val activity = activity!!
        val arguments = arguments
        setHasOptionsMenu(true)
        // Resetting to null keeps the view-mode menu hidden until the first refresh has counted
        // the contacts.
        hasContacts = null
        _editContactAdapter = ContactsAdapter(activity, this)
        _contactAdapter = ContactAdapter(activity)
        _contactDelegate = ContactDelegate(activity)
        contactDelegate = _contactDelegate
        _contactDetailAdapter = ContactDetailAdapter(activity, this)
        // A saved mode wins over the arguments, and only the presence of RETURNED_FROM_EDIT
        // matters, not its value. A rotation in edit mode stays in edit; a fresh start with that
        // argument opens in edit; anything else opens in view.
        mode = savedInstanceState.let {
            when {
                it != null && it.containsKey(STATE_MODE) -> it.getSerializable(STATE_MODE) as Mode
                arguments != null && arguments.containsKey(RETURNED_FROM_EDIT) -> Mode.edit
                else -> Mode.view
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Edit mode always shows its menu. View mode shows the overview menu only once contacts
        // are known to exist.
        when (mode) {
            Mode.view -> {
                if (hasContacts == true) {
                    inflater.inflate(R.menu.menu_mode_overview, menu)
                }
            }
            Mode.edit -> inflater.inflate(R.menu.menu_mode_edit, menu)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_service_contacts, container, false)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.act_done -> {
                // The order matters: set the mode, refresh the menu, build an adapter with this
                // mode's row adapters, then fill it. Refreshing first would hand the new sections
                // to the adapter registered for the old mode.
                mode = Mode.view
                updateVisibility()
                setupAdapter()
                launch { refreshContacts() }
            }
            R.id.act_edit -> {
                mode = Mode.edit
                updateVisibility()
                setupAdapter()
                launch { refreshContacts() }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retried only once granted: after a refusal a new request would be refused at once, again
        // and again. pickContact opens the picker when the permission is held.
        if (Manifest.permission.READ_CONTACTS in permissions && grantResults.isNotEmpty()
                && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) { pickContact() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this back first, before any fragment arguments.
        outState.putSerializable(STATE_MODE, mode)
    }

    override fun onStart() {
        super.onStart()
        // Refreshes each time the fragment starts, including after returning from the edit screen
        // or the contact picker.
        launch { refreshContacts() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(R.string.ttl_service_contact)
        view.apply {
            // All lookups run before the detach calls below, which take those views out of this
            // view's tree.
            findViewById<View>(R.id.btn_add).setOnClickListener { _contactDelegate.createContact() }
            findViewById<View>(R.id.btn_call_service).setOnClickListener {
                // The service and legal buttons dial or mail fixed addresses from string
                // resources, independent of the stored contacts.
                this@ContactsFragment.dialNumber(getString(R.string.phone_service))
            }
            findViewById<View>(R.id.btn_import).setOnClickListener { pickContact() }
            findViewById<View>(R.id.btn_mail).setOnClickListener {
                this@ContactsFragment.sendEmail(getString(R.string.mail_service))
            }
            findViewById<View>(R.id.btn_call_legal).setOnClickListener {
                this@ContactsFragment.dialNumber(getString(R.string.phone_legal))
            }
            findViewById<View>(R.id.btn_mail_legal).setOnClickListener {
                this@ContactsFragment.sendEmail(getString(R.string.mail_legal))
            }
            headerContactService = findViewById(R.id.header_contact_service)
            headerContactLegal = findViewById(R.id.header_contact_legal)
            headerYourServiceContacts = findViewById(R.id.header_your_service_contacts)
            layoutActionButtons = findViewById(R.id.lyt_contact_service)
            layoutLegalActionButtons = findViewById(R.id.lyt_contact_legal)
            layoutAddButtons = findViewById(R.id.lyt_add_buttons)
            recyclerView = findViewById(android.R.id.list)
            textFooter = findViewById(R.id.footer)
        }
        // These views are shown as section headers and footers inside the list
        headerContactService.removeFromParent()
        headerContactLegal.removeFromParent()
        headerYourServiceContacts.removeFromParent()
        layoutActionButtons.removeFromParent()
        layoutLegalActionButtons.removeFromParent()
        layoutAddButtons.removeFromParent()
        textFooter.removeFromParent()
        // recyclerView has just been assigned, so the adapter can be attached here; onStart's
        // refresh then fills it.
        setupAdapter()
    }

    /** The menu depends on the mode and on whether there are contacts. */
    private fun updateVisibility() {
        // Makes onCreateOptionsMenu run again with the current mode and hasContacts; it does
        // nothing while the fragment has no activity.
        activity?.invalidateOptionsMenu()
    }

    /** Shows the current mode, for the Java ContactClickListener. */
    fun applyMode() = updateVisibility()

    /**
     * When the permission helper returns false, nothing opens here; onRequestPermissionsResult
     * calls this again once the permission is granted. The pick returns through onActivityResult
     * with REQUEST_PICK_CONTACT.
     */
    fun pickContact() {
        if (getMainActivity().permissionHelper.requestContactsPermission(this)) {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            startActivityForResult(intent, REQUEST_PICK_CONTACT)
        }
    }

    /**
     * Row adapters are looked up by item class. View mode registers both Contact and
     * ContactDetail, matching the mixed list refreshContacts builds; edit mode registers only
     * Contact, because its section holds only contacts.
     */
    fun setupAdapter() {
        listAdapter = ClaimsSectionAdapter().apply {
            if (mode == Mode.view) {
                register(Contact::class.java, _contactAdapter)
                register(ContactDetail::class.java, _contactDetailAdapter)
            } else {
                register(Contact::class.java, _editContactAdapter)
            }
        }
        recyclerView.adapter = listAdapter
    }

    /**
     * Stored in the saved state as a Serializable under STATE_MODE.
     */
    enum class Mode {
        edit, view
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the contact picker's result.
         */
        private const val REQUEST_PICK_CONTACT = 1
        const val DEFAULT_COUNT = 0
        private const val STATE_MODE = "mode"
        /**
         * Only checked with containsKey in onCreate; the value stored under it is never read.
         */
        private const val RETURNED_FROM_EDIT = "returned_from_edit"

        /** Reloads the contacts for the Java continuation RefreshContactsContinuation. */
        @JvmStatic
        suspend fun refreshContacts(owner: ContactsFragment) = owner.refreshContacts()
    }
}
