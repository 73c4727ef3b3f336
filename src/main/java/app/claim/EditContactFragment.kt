/*
 * Shows a ten-field contact form, prefills it from a stored contact or from optional parcelled
 * seed data, and saves it back through the main activity's contact manager. The "contact" argument
 * picks the mode throughout. With an id, the stored contact fills the form, the toolbar shows the
 * edit title and saving updates that contact. Without one, values come from the "creation_info"
 * InitialData and saving adds a new contact. The save menu action launches saveContact, which
 * checks required fields, reads the saved form state, writes to the manager and then pops the back
 * stack.
 */
package app.claim

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.launch
import app.support.ClaimFormUtils
import app.util.getLongOrNull
import app.util.setToolbarTitle
import widgetlabs.amv.service.R

/** Fragment for adding and editing contacts. */
class EditContactFragment : FormFragment() {

    /**
     * The id of the contact being edited, read once from the "contact" argument; null selects
     * creation mode in loadValues, saveContact and the toolbar title.
     */
    val contactId by lazy { arguments.getLongOrNull("contact") }

    /** Optional initial data when form is opened. */
    val initialData by lazy {
        // Read lazily, so the check below runs on first access rather than at fragment creation; a
        // missing key simply yields null.
        val value = arguments?.get("creation_info")
        // Any other type under this key is a programming error
        if (value != null && value !is InitialData) {
            // Fails fast with the actual class and value so a caller passing the wrong type is
            // found at once instead of through a later cast error.
            throw IllegalStateException(
                "Expected ${InitialData::class} bundle key 'creation_info' but got ${value::class}: $value"
            )
        }
        // Safe here: the check above leaves only null or an InitialData instance.
        value as InitialData?
    }

    override suspend fun loadForm(): FormSchema {
        // The keys here must match the keys written in loadValues and read in saveContact, or
        // values will not round-trip between the form and the manager. Only name and function pass
        // true as a fourth argument.
        val fields = listOf(
            FormSchema.FormField(
                "name",
                FormSchema.FormField.FieldKind.TextKind(4),
                getString(R.string.form_name),
                true
            ),
            FormSchema.FormField(
                "function",
                FormSchema.FormField.FieldKind.TextKind(4),
                getString(R.string.form_function),
                true
            ),
            FormSchema.FormField(
                "address",
                FormSchema.FormField.FieldKind.TextKind(3),
                getString(R.string.form_address)
            ),
            FormSchema.FormField(
                "phoneNumberWork",
                FormSchema.FormField.FieldKind.TextKind(0, false, 4),
                getString(R.string.form_phone_work)
            ),
            FormSchema.FormField(
                "phoneNumberMobile",
                FormSchema.FormField.FieldKind.TextKind(0, false, 4),
                getString(R.string.form_phone_mobile)
            ),
            FormSchema.FormField(
                "phoneNumberHome",
                FormSchema.FormField.FieldKind.TextKind(0, false, 4),
                getString(R.string.form_phone_private)
            ),
            FormSchema.FormField(
                "emailAddressWork",
                FormSchema.FormField.FieldKind.TextKind(0, false, 2),
                getString(R.string.form_email_work)
            ),
            FormSchema.FormField(
                "emailAddressPersonal",
                FormSchema.FormField.FieldKind.TextKind(0, false, 2),
                getString(R.string.form_email_private)
            ),
            FormSchema.FormField(
                "faxNumberWork",
                FormSchema.FormField.FieldKind.TextKind(0, false, 4),
                getString(R.string.form_fax_work)
            ),
            FormSchema.FormField(
                "faxNumberHome",
                FormSchema.FormField.FieldKind.TextKind(0, false, 4),
                getString(R.string.form_fax_private)
            )
        )
        return FormSchema(fields)
    }

    /**
     * Builds the starting values on top of ClaimFormUtils.createDefault(). In creation mode
     * without seed data, or in edit mode when getContact returns null, the defaults are left
     * unchanged.
     */
    override suspend fun loadValues(): Entity {
        return ClaimFormUtils.createDefault().apply {
            val id = contactId
            val data = initialData
            // Seed data applies only when creating; in edit mode initialData is ignored even if
            // present.
            if (id == null) {
                if (data != null) {
                    putString("address", data.address)
                    putString("emailAddressPersonal", data.emailAddressPersonal)
                    putString("emailAddressWork", data.emailAddressWork)
                    putString("faxNumberHome", data.faxNumberHome)
                    putString("faxNumberWork", data.faxNumberWork)
                    putString("function", data.function)
                    putString("name", data.name)
                    putString("phoneNumberHome", data.phoneNumberHome)
                    putString("phoneNumberMobile", data.phoneNumberMobile)
                    putString("phoneNumberWork", data.phoneNumberWork)
                }
            } else {
                // The stored contact wins over any seed data. All ten fields are copied, so a null
                // property is passed to putString as it stands.
                mainActivity.contactManager.getContact(id)?.let { contact ->
                    putString("address", contact.address)
                    putString("emailAddressPersonal", contact.emailAddressPersonal)
                    putString("emailAddressWork", contact.emailAddressWork)
                    putString("faxNumberHome", contact.faxNumberHome)
                    putString("faxNumberWork", contact.faxNumberWork)
                    putString("function", contact.function)
                    putString("name", contact.name)
                    putString("phoneNumberHome", contact.phoneNumberHome)
                    putString("phoneNumberMobile", contact.phoneNumberMobile)
                    putString("phoneNumberWork", contact.phoneNumberWork)
                }
            }
        }
    }

    /** Sends form data to the database, first confirming that all required fields are set. */
    private suspend fun saveContact() {
        // When validation fails, nothing is saved and the fragment stays open.
        if (validateRequiredFields()) {
            // Throws if the fragment is no longer attached to an activity at the time of saving.
            val activity = this.activity!!
            // Reads the form's current values from the view model; throws if no state has been
            // recorded yet.
            val data = viewModel.savedState.value!!
            val address = data.getText("address")
            val emailAddressPersonal = data.getText("emailAddressPersonal")
            val emailAddressWork = data.getText("emailAddressWork")
            val faxNumberHome = data.getText("faxNumberHome")
            val faxNumberWork = data.getText("faxNumberWork")
            val function = data.getText("function")
            // Non-null asserted because the manager calls take name as their first value; this
            // throws if the form holds no text under "name".
            val name = data.getText("name")!!
            val phoneNumberHome = data.getText("phoneNumberHome")
            val phoneNumberMobile = data.getText("phoneNumberMobile")
            val phoneNumberWork = data.getText("phoneNumberWork")
            val id = contactId
            with(mainActivity) {
                // Both branches pass the same nine optional values in the same order; the update
                // call only adds the id in front.
                if (id != null) {
                    contactManager.updateContact(
                        id,
                        name,
                        address,
                        emailAddressPersonal,
                        emailAddressWork,
                        faxNumberHome,
                        faxNumberWork,
                        function,
                        phoneNumberHome,
                        phoneNumberMobile,
                        phoneNumberWork
                    )
                } else {
                    contactManager.addContact(
                        name,
                        address,
                        emailAddressPersonal,
                        emailAddressWork,
                        faxNumberHome,
                        faxNumberWork,
                        function,
                        phoneNumberHome,
                        phoneNumberMobile,
                        phoneNumberWork
                    )
                }
            }
            // Pops only after the add or update call has returned, so the previous screen is shown
            // after the write.
            activity.supportFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Chooses the title from the same contactId test that picks update or add.
        setToolbarTitle(if (contactId != null) R.string.ttl_edit_contact else R.string.ttl_newContact)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the save action never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, as the fragment manager attaches the view
        // itself.
        return inflater.inflate(R.layout.fragment_list, container, false)!!
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true right away, before the launched save finishes, so a second tap can start
        // another save.
        return if (item.itemId == R.id.act_save) {
            this.launch { saveContact() }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Prefill values passed under "creation_info"; every field defaults to null, so callers set
     * only what they know.
     */
    data class InitialData(
        val name: String? = null,
        val address: String? = null,
        val emailAddressPersonal: String? = null,
        val emailAddressWork: String? = null,
        val faxNumberHome: String? = null,
        val faxNumberWork: String? = null,
        val function: String? = null,
        val phoneNumberHome: String? = null,
        val phoneNumberMobile: String? = null,
        val phoneNumberWork: String? = null
    ) : Parcelable {

        /**
         * Writes all ten strings in a fixed order that createFromParcel must read back in exactly
         * the same order; writeString also accepts null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(address)
            out.writeString(emailAddressPersonal)
            out.writeString(emailAddressWork)
            out.writeString(faxNumberHome)
            out.writeString(faxNumberWork)
            out.writeString(function)
            out.writeString(phoneNumberHome)
            out.writeString(phoneNumberMobile)
            out.writeString(phoneNumberWork)
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InitialData> = InitialDataCreator
        }

        object InitialDataCreator : Parcelable.Creator<InitialData> {
            /**
             * Reads the strings in the order writeToParcel wrote them. For example, swapping two
             * reads would put the address into the name.
             */
            override fun createFromParcel(parcel: Parcel): InitialData {
                return InitialData(
                    name = parcel.readString(),
                    address = parcel.readString(),
                    emailAddressPersonal = parcel.readString(),
                    emailAddressWork = parcel.readString(),
                    faxNumberHome = parcel.readString(),
                    faxNumberWork = parcel.readString(),
                    function = parcel.readString(),
                    phoneNumberHome = parcel.readString(),
                    phoneNumberMobile = parcel.readString(),
                    phoneNumberWork = parcel.readString()
                )
            }

            /**
             * Returns an array of the requested size filled with nulls, as Parcelable.Creator
             * expects.
             */
            override fun newArray(size: Int): Array<InitialData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /** Saves the contact for the Java continuation EditContactSaveContinuation. */
        @JvmStatic
        suspend fun save(owner: EditContactFragment) = owner.saveContact()
    }
}
