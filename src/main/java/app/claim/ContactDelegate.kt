/*
 * Pushes an EditContactFragment onto the activity's fragment container. The fragment opens blank,
 * with caller-given initial data, or with data built from a contact lookup result. Every path goes
 * through showCreation, which packs the data into the fragment arguments and adds the transaction
 * to the back stack. A comparator sorting contacts by name sits alongside.
 */
package app.claim

import androidx.fragment.app.FragmentActivity
import app.support.ClaimFormUtils.setPopBottomAnimations
import app.util.BundleBuilder
import widgetlabs.amv.service.R

/**
 * Opens the screen that creates a service contact, empty or filled from a picked phone contact.
 */
class ContactDelegate(val activity: FragmentActivity) {

    fun createContact() {
        showCreation(null)
    }

    /** Opens the creation screen, filled from the initial data when there is some. */
    fun editContact(initialData: EditContactFragment.InitialData?) {
        showCreation(initialData)
    }

    /** A picked contact without a postal address (null) opens nothing. */
    fun handleResult(result: ContactLookupResult?) {
        result ?: return
        // Any non-null result opens the screen; the rebuilt address wins, and the formatted one is
        // used only when it is null.
        showCreation(
            EditContactFragment.InitialData(
                address = result.address ?: result.formatted,
                emailAddressPersonal = result.emailHome,
                emailAddressWork = result.emailWork,
                phoneNumberHome = result.phoneHome,
                phoneNumberMobile = result.phoneMobile,
                phoneNumberWork = result.phoneWork
            )
        )
    }

    private fun showCreation(initialData: EditContactFragment.InitialData?) {
        val fragment = EditContactFragment().apply {
            arguments = BundleBuilder().put("creation_info", initialData).build()
        }
        activity.supportFragmentManager.beginTransaction().apply {
            setPopBottomAnimations()
            replace(R.id.fragment_container, fragment)
            addToBackStack("create_service_contact")
        }.commit()
    }
}

/**
 * Orders contacts by name, ignoring case.
 */
class ContactNameComparator : Comparator<Contact> {
    override fun compare(first: Contact, second: Contact): Int =
        String.CASE_INSENSITIVE_ORDER.compare(first.name ?: "", second.name ?: "")
}
