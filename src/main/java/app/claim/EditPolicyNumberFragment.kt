/*
 * Edits or creates a stored policy number through a form. loadForm builds four fields: a type
 * picker whose choices are the insurance menu items plus "other", a name field tied to "other",
 * the number, and a note. loadValues fills them from the stored entry when a "policy_number"
 * argument exists. Tapping save launches submitPolicy, which validates the form and writes to form
 * storage, updating by id or inserting when there is none. It then pops the fragment.
 */
package app.claim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.claim.FormSchema.FormField
import app.support.ClaimFormUtils
import kotlinx.coroutines.launch
import app.util.setToolbarTitle
import app.util.getLongOrNull
import app.view.detachFromParent
import widgetlabs.amv.service.R

class EditPolicyNumberFragment() : FormFragment() {

    /**
     * Read once from the arguments, so a null value means a new entry and a non-null value means
     * an update.
     */
    private val policyNumber by lazy {
        arguments.getLongOrNull("policy_number")
    }

    private suspend fun submitPolicy() {
        val isValid = validateRequiredFields()
        if (!isValid) return

        val activity = activity!!
        val entity = viewModel.savedState.value!!
        val note = entity.getText("note")
        var type: String? = entity.getText("type")!!
        // A custom type is saved under the text typed into "name", so choosing "other" with name
        // "Pet" calls fromKey("Pet").
        if (type == "other") {
            type = entity.getText("name")
        }
        val insType = InsuranceType.InsuranceTypeFactory.fromKey(type!!)
        val value = entity.getText("value")!!

        val id = policyNumber

        val policyStore = mainActivity.formStorage

        if (id != null) {
            policyStore.updateEntry(id, insType, value, note)
        } else {
            policyStore.insertEntry(insType, value, note)
        }

        activity.supportFragmentManager.popBackStack()
    }

    override suspend fun loadForm(): FormSchema {
        val insuranceList = mainActivity.insuranceRepository.menuItems

        // Build options select
        val translationEntries = insuranceList.map { entry ->
            FormField.FieldKind.SelectKind.Option(entry.type.key, entry.name)
        } + FormField.FieldKind.SelectKind.Option("other", getString(R.string.txt_others))

        return FormSchema(listOf(
                FormField(
                        "type",
                        FormField.FieldKind.SelectKind(translationEntries),
                        getString(R.string.form_policy),
                        true
                ),
                FormField(
                        "name",
                        FormField.FieldKind.TextKind(0, false, 0),
                        getString(R.string.form_name),
                        mapOf(),
                        FormField.Condition("type", "other"),
                        true,
                        true
                ),
                FormField(
                        "value",
                        FormField.FieldKind.TextKind(0, false, 0),
                        getString(R.string.form_policy_number),
                        true
                ),
                FormField(
                        "note",
                        FormField.FieldKind.TextKind(0, false, 0),
                        getString(R.string.form_note),
                        false
                )
        ))
    }

    override suspend fun loadValues(): Entity {
        val id = policyNumber ?: return EmptyValueMap.INSTANCE

        val numsStore = mainActivity.formStorage

        val number = numsStore.findById(id)

        // The reverse of submitPolicy: a CustomInsuranceType shows as type "other" with its key in
        // "name", and known types store their key directly. A missing entry, like a missing id,
        // gives an empty value map.
        return number?.run {
            val map = ClaimFormUtils.createDefault()
            map.putString("note", note)
            map.putString("value", value)

            val typeKey = if (type is InsuranceType.CustomInsuranceType) {
                map.putString("name", type.key)
                "other"
            } else {
                type.key
            }
            map.putString("type", typeKey)

            return@run map
        } ?: EmptyValueMap.INSTANCE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val footer = view.findViewById<TextView>(R.id.footer)
        // The footer is detached from the layout and handed to the form as its focused view. Its
        // visibility is managed by the observer below.
        footer.detachFromParent()
        setFocusedView(footer)

        setToolbarTitle(R.string.ttl_yourPolicy)

        // The footer is shown only while the chosen type resolves to an entry in the insurance
        // repository. This means it is hidden when nothing is chosen and when the key is not in
        // the repository.
        viewModel.savedState.observe(viewLifecycleOwner) { entity ->
            val focused = focusedView
            if (focused == null) return@observe

            val type = entity.getText("type")
            val isVisible = if (type != null) {
                val entry = mainActivity.insuranceRepository.findInsurance(InsuranceType.InsuranceTypeFactory.fromKey(type))
                entry != null
            } else {
                false
            }
            focused.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_policy_edit, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_edit_policy, container, false)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled = when (item.itemId) {
            // The save runs in a coroutine, and the item is reported as handled at once, before
            // the save finishes.
            R.id.act_save -> launch { submitPolicy() }.let { true }
            else -> super.onOptionsItemSelected(item)
        }
        return handled
    }

    companion object {
        /** Saves the policy number for the Java continuation SaveEditPolicyContinuation. */
        @JvmStatic
        suspend fun submitPolicy(owner: EditPolicyNumberFragment) = owner.submitPolicy()
    }
}
