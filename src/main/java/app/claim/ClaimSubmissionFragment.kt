/*
 * Runs the final step of a claim: it shows the claim's forms with a photo section framed by a
 * header view and a footer that holds the conditions and submit buttons. All claim data comes from
 * the view model that the parent ClaimHost supplies. Submitting checks required fields, shows a
 * progress dialog and starts ClaimSubmissionService with the claim's id. A local completion
 * broadcast then closes the dialog and runs SubmissionResultHandler in a coroutine. submitClaim,
 * also exposed statically through the companion, may offer to store entered contact data or the
 * policy number, then saves the claim as sent, deletes its draft and pops the "claims" back stack
 * entry.
 */
package app.claim

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ClaimSubmissionService
import adapter.ItemList
import app.view.detachFromParent
import kotlinx.coroutines.launch
import app.util.showPhotoGallery
import app.support.ClaimFormUtils.toJson
import widgetlabs.amv.service.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class ClaimSubmissionFragment : MultiFormFragment(), ClaimPhotoAdapter.Listener {

    /**
     * Resolved lazily, so the parent must already be a ClaimHost on first use, not at
     * construction.
     */
    private val viewModel: ClaimViewModel by lazy {
        sectionDelegate.getClaimViewModel(this)
    }

    /**
     * Throws ClassCastException unless the parent fragment implements ClaimHost.
     */
    val sectionDelegate: ClaimHost get() = parentFragment as ClaimHost
    /**
     * These three views are taken out of the inflated layout in onViewCreated so the list section
     * can host them; before that they are null, and claimsSection passes the nulls through.
     */
    private var footerView: View? = null
    private var headerPhotosView: View? = null
    private var emptyPhotosView: View? = null
    /**
     * Set by submit and cleared by completionReceiver; it is non-null only while a submission is
     * running.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Each read builds a new mapped LiveData, turning each claim form item into its schema while
     * keeping item order.
     */
    override val forms: LiveData<List<FormSchema>>
        get() = viewModel.claimState.map { claimState -> claimState.form.items.map { it.form } }

    override val values: LiveData<Entity>
        get() = viewModel.claimState.map { it.values }

    override val claimsSection: ItemList?
        get() {
            // Returns null until the view model holds a claim state.
            val claimState = viewModel.claimState.value ?: return null
            return ItemList().apply {
                footer = this@ClaimSubmissionFragment.footerView
                header = headerPhotosView
                // With three photos the items are those three files, each drawn by the File
                // adapter registered in onViewCreated; with none, the single placeholder view
                // stands in.
                items = if (!claimState.photos.isEmpty()) claimState.photos else listOf(emptyPhotosView)
            }
        }

    override fun onFieldChanged(adapter: BaseFormFieldAdapter<out FormField<*>, *>, schema: FormSchema, field: FormField<*>) {
        // The !! throws if no claim state has loaded yet, and first throws if no item holds this
        // exact schema instance, because the match uses identity (===), not equality.
        val claimState = viewModel.claimState.value!!
        sectionDelegate.focusField(this, claimState.form.items.first { it.form === schema }, field.definition.key, field.entryId)
    }

    override fun getFormTitle(form: FormSchema): String? {
        val claimState = viewModel.claimState.value ?: return null
        // Matches by identity like onFieldChanged, but returns null instead of throwing when
        // nothing matches.
        return claimState.form?.items?.firstOrNull { it.form === form }?.label
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_submit_claim, container, false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        headerPhotosView = view.findViewById<View>(R.id.header_photos).also {
            it.detachFromParent()
        }
        emptyPhotosView = view.findViewById<View>(R.id.empty_photos).also {
            it.detachFromParent()
            // Tapping the no-photos placeholder asks the host to open the photos page.
            it.setOnClickListener { sectionDelegate.showPhotosPage(this) }
        }
        footerView = view.findViewById<View>(R.id.footer).apply {
            detachFromParent()
            findViewById<View>(R.id.btn_agb).setOnClickListener {
                ProductConditionsDialog().show(activity.supportFragmentManager, null)
            }
            findViewById<View>(R.id.btn_submit).setOnClickListener {
                submit()
            }
        }
        // Registered for File so that photo entries in claimsSection are rendered by this adapter.
        val photoAdapter = ClaimPhotoAdapter(activity, this, true)
        registerViewType(File::class, photoAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, so a completion broadcast sent while the app
        // is in the background is received too.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(completionReceiver,
            IntentFilter("ClaimSubmissionService.completion"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the receiver never outlives the fragment.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(completionReceiver)
    }

    override fun onPhotoClick(adapter: ClaimPhotoAdapter, photo: File) {
        val activity = requireActivity()
        // Opens the gallery on the tapped photo, with the claim's full photo list to browse.
        showPhotoGallery(viewModel.claimState.value!!.photos, photo, false, activity)
    }

    override fun onRemoveClick(adapter: ClaimPhotoAdapter, item: File) {

    }

    /**
     * Resumes the coroutine suspended in showSentDialog once OK is tapped; the dialog is dismissed
     * before the waiting code continues.
     */
    internal class OkClickListener(val continuation: Continuation<Unit>): DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            continuation.resumeWith(Result.success(Unit))
        }
    }

    private val completionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the extra counts as a failure.
            val success = intent.getBooleanExtra("ClaimSubmissionService.success", false)
            progressDialog?.dismiss()
            progressDialog = null
            // The handler runs inside a coroutine, so execute can suspend.
            this@ClaimSubmissionFragment.launch {
                SubmissionResultHandler(success, this@ClaimSubmissionFragment).execute()
            }
        }
    }

    internal suspend fun submitClaim() {
        val activity = requireActivity()
        val savedForm = viewModel.claimState.value!!
        // The branch is taken only when the flag is true; a null result falls to the else branch.
        // The !! below throws if the flag is set but the text is missing.
        if (savedForm.values.hasFlag("SMeldung") == true) {
            val policyNumber = savedForm.values.getText("VSNRFrag")!!
            val claimsManager = mainActivity.formStorage
            // This is true when no stored entry has the same form type and this value, meaning the
            // number is not stored yet.
            val policyNumberExists = claimsManager.getAllEntries().none { it.type == savedForm.form.type && it.value == policyNumber }
            val profile = savedForm.values.run {
                Profile(
                        /* city = */ getText("SonsOrt"),
                        /* emailAddress = */ getText("email"),
                        /* firstName = */ getText("SonsVorname"),
                        /* lastName = */ getText("SonsName"),
                        /* phoneNumber = */ getText("SonsTel"),
                        /* postalCode = */ getText("SonsPLZ"),
                        /* street = */ getText("SonsStrasse")
                )
            }
            // Compares with Profile equality against the stored address.
            val profileExists = profile == mainActivity.addressStore.address
            // Asks the user only when there is something to store: a new policy number or contact
            // data that differs from the stored address.
            if (policyNumberExists || !profileExists) { // Show dialog to ask profile update
                val context = requireContext()
                val userProfile = mainActivity.addressStore.address
                // For example, a changed street and e-mail plus a new number give the street,
                // e-mail and policy number labels, in that order.
                val updatedFields = mutableListOf<String>().apply {
                    if ((profile.firstName != userProfile.firstName)) add(context.getString(R.string.form_first_name))
                    if (profile.lastName != userProfile.lastName) add(context.getString(R.string.form_last_name))
                    if (profile.phoneNumber != userProfile.phoneNumber) add(context.getString(R.string.form_phone_number))
                    if (profile.city != userProfile.city) add(context.getString(R.string.form_place))
                    if (profile.street != userProfile.street) add(context.getString(R.string.form_street))
                    if (profile.postalCode != userProfile.postalCode) add(context.getString(R.string.form_zip_code))
                    if (profile.emailAddress != userProfile.emailAddress) add(context.getString(R.string.form_email))
                    if (policyNumberExists) add(context.getString(R.string.form_policy_number))
                }
                // If the stored address is entirely empty, the message speaks of entered fields
                // rather than changed ones.
                val allFieldsEmpty = listOf(userProfile.emailAddress, userProfile.firstName, userProfile.lastName, userProfile.phoneNumber,
                        userProfile.city, userProfile.street, userProfile.postalCode).all { it.isNullOrEmpty() }
                val message = context.getString(R.string.qst_store_form_data_to_profile,
                        if (allFieldsEmpty) context.getString(R.string.txt_entered_fields) else context.getString(R.string.txt_changed_fields),
                        updatedFields.joinToString())


                // Suspends until one button resumes with true (adopt) or false (discard); the
                // dialog is not cancelable, so no other way out would leave the coroutine waiting.
                val dialogResult = suspendCoroutine<Boolean> { cont ->
                    AlertDialog.Builder(context).apply {
                        setCancelable(false)
                        setTitle(context.getText(R.string.ttl_claim_was_send))
                        setMessage(message)
                        setPositiveButton(R.string.btn_adopt, PositiveClickListener(cont))
                        setNegativeButton(R.string.btn_discard, NegativeClickListener(cont))
                    }.show()
                }
                // On adopt, only the parts that triggered the dialog are stored.
                if (dialogResult) {
                    if (policyNumberExists) mainActivity.formStorage.insertEntry(savedForm.form.type, policyNumber, null)
                    if (!profileExists) mainActivity.addressStore.saveAddress(profile)
                }
            } else { // Profile is up-to-date
                showSentDialog()
            }
        } else {
            showSentDialog()
        }

        // Reached after whichever dialog was shown has closed: the claim is stored as sent with
        // its form JSON, photos and values JSON, and only then is its draft deleted.
        mainActivity.formRepository
                .saveForm(SavedForm.SavedFormType.sent, savedForm.form.toJson(),
                        savedForm.photos, savedForm.values.toJson())
        mainActivity.formRepository.deleteDraft(savedForm.id)

        val fragmentManager = activity.supportFragmentManager
        // Pops every entry down to and including the one named "claims".
        fragmentManager.popBackStack("claims", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Returns only after the user taps OK.
     */
    private suspend fun showSentDialog() {
        val context = requireContext()
        suspendCoroutine<Unit> { cont ->
            AlertDialog.Builder(context).apply {
                setCancelable(false)
                setTitle(R.string.ttl_claim_was_send)
                setPositiveButton(
                        android.R.string.ok, OkClickListener(cont))
            }.show()
        }
    }

    // Checks the required fields of all forms and starts the submission service if none is missing.
    fun submit() {
        // The !! requires the forms to have loaded. Values fall back to an empty map, so every
        // required field is then reported missing.
        val schemas = formState.forms.value!!
        val missingFields = mutableListOf<String>()
        for (schema in schemas) {
            missingFields.addAll(schema.validate(formState.values.value ?: EmptyValueMap.INSTANCE).map { it.toString() })
        }
        if (missingFields.isNotEmpty()) {
            val context = requireContext()
            AlertDialog.Builder(context).apply {
                // Missing fields a and b are listed as "a, b" in one message.
                setMessage(getString(R.string.tpl_missing_required_field_generic, missingFields.joinToString()))
                setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            }.show()
            return
        }
        val context = requireContext()
        val claimState = viewModel.claimState.value!!
        // Indeterminate and not cancelable, so it stays up until completionReceiver dismisses it.
        progressDialog = ProgressDialog.show(context, null, getString(R.string.msg_sending_data), true, false)
        // Only the saved claim's id is passed; the service receives nothing else from this
        // fragment.
        context.startService(Intent(context, ClaimSubmissionService::class.java).putExtra("saved_form", claimState.id))
    }

    /**
     * Together with NegativeClickListener, this turns the store-data dialog's two buttons into the
     * Boolean result that submitClaim waits for.
     */
    private class PositiveClickListener(val cont: Continuation<Boolean>) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            cont.resumeWith(Result.success(true))
        }
    }

    private class NegativeClickListener(val cont: Continuation<Boolean>) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            cont.resumeWith(Result.success(false))
        }
    }

    /**
     * Makes the member submitClaim callable as a static method from Java.
     */
    companion object {
        /** Submits the claim for the Java continuation OnSubmissionSucceededContinuation. */
        @JvmStatic
        suspend fun submitClaim(owner: ClaimSubmissionFragment) = owner.submitClaim()
    }
}
