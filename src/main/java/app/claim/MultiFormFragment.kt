/*
 * Base fragment that shows several form schemas and the values of one entity as a single sectioned
 * recycler list. Subclasses supply the forms and values live data, and the view model pairs them
 * with table entry ids derived from the values' list attributes. Whenever forms or sections
 * change, refreshItems rebuilds every item from scratch and hands the result to the adapter.
 * Clicks are traced back to their owning form and passed to onFieldChanged.
 */
package app.claim

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import app.claim.FormSchema.FormField.FieldKind
import kotlin.reflect.KClass
import adapter.ClaimsSectionAdapter
import adapter.ItemList

abstract class MultiFormFragment : ScopedFragment(), BaseFormFieldAdapter.FormItemDelegate<FormField<*>> {

    /**
     * The factory lambda reads the abstract forms and values, so subclasses must have them ready
     * whenever the model is first created.
     */
    private val viewModel by viewModel { FormsViewModel(forms, values) }

    /** The forms and values shown, with the numbered table entries. */
    val formState: FormsViewModel get() = viewModel

    abstract val forms: LiveData<List<FormSchema>>
    abstract val values: LiveData<Entity>

    /**
     * Both are set in onViewCreated and cleared in onDestroyView, so they are non-null only while
     * a view exists.
     */
    private var adapter: ClaimsSectionAdapter? = null
    private var recyclerView: RecyclerView? = null

    class FormsViewModel(
        val forms: LiveData<List<FormSchema>>,
        val values: LiveData<Entity>
    ) : ViewModel() {
        // numbers the entries of every list attribute, counting on across all lists
        val sections = values.map { entity ->
            val listAttributes = entity.attributes.filterValues { it is List<*> }
            // The counter is shared by all list attributes and pre-incremented, so ids start at 1
            // and continue across lists. Lists of sizes 2 and 3 get ids 1, 2 and then 3, 4, 5.
            var i = 0
            // Maps each list attribute's name to one id per entry, in entry order. Non-list
            // attributes get no key, and an entity without lists gives an empty map.
            listAttributes.map { (idName, list) ->
                val tableEntries = (list as List<*>)
                val tableEntryIds = List(tableEntries.size) {
                    FormTableEntryId(++i, idName)
                }
                idName to tableEntryIds
            }.toMap()
        }
    }

    /**
     * Returns null by default, so forms get no header unless a subclass overrides this.
     */
    open fun getFormTitle(form: FormSchema): String? {
        return null
    }

    private fun refreshItems() {
        val adapter = adapter
        val recyclerView = recyclerView
        // Before onViewCreated or after onDestroyView one of these is null, and the call does
        // nothing.
        if (adapter != null && recyclerView != null) {
            // Nothing is submitted until forms, sections and values all hold a value.
            val forms = viewModel.forms.value ?: return
            val sections = viewModel.sections.value ?: return
            val values = viewModel.values.value ?: return
            // set form items
            val formItems = forms.flatMap { form ->
                val list = mutableListOf<Any>()
                // set form title as a header item
                val formTitle = getFormTitle(form)
                // A null or empty title adds no header.
                formTitle?.takeIf { it.isNotEmpty() }?.let { list += HeaderItem(it) }
                // set form fields as items
                list.addAll(FormField.Factory.buildFields(form, values, true, sections, null))
                // Each form contributes its header, if any, and then its fields, in the order of
                // the forms list.
                list
            }
            // set extra items
            val extraItems = extraItems()
            // notify changes
            adapter.setSections(
                listOfNotNull(null, ItemList(null, null, formItems), extraItems),
                recyclerView
            )
        }
    }

    /**
     * Adds an adapter for one more item class to the current adapter. It must be called after
     * super.onViewCreated, once for each created view.
     */
    fun registerViewType(type: KClass<*>, delegate: ClaimPhotoAdapter) {
        // Throws IllegalStateException before onViewCreated or after onDestroyView, while adapter
        // is null.
        checkNotNull(adapter) {
            "registerViewAdapter() must be called on onViewCreated() after calling super"
        }.register(type.java, delegate)
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // set adapter
        val context = requireContext()
        // With Interactivity's numbering, claim submission screens get 1 (SELECT) and all other
        // screens get 3 (NONE).
        val interactivity = if (this is ClaimSubmissionFragment) 1 else 3
        // A new adapter is built for each view, so registrations made through registerViewType
        // must be repeated after the view is recreated.
        adapter = ClaimsSectionAdapter().apply {
            boundaryRule = SectionBoundaryRule()
            register(SelectFieldModel::class.java, SelectFieldDelegate(context, this@MultiFormFragment, interactivity))
            register(DateValueField::class.java, DateTimeFieldAdapter(context, this@MultiFormFragment, interactivity))
            register(HeaderFieldModel::class.java, HeaderFieldAdapter(context, this@MultiFormFragment))
            register(HeaderItem::class.java, TextHeaderAdapter(context))
            register(FormFieldTableModel::class.java, FormFieldTableAdapter(context, this@MultiFormFragment, interactivity))
            register(StringValueField::class.java, FormFieldTextAdapter(context, this@MultiFormFragment, interactivity))
            register(YesNoFieldModel::class.java, YesNoFieldDelegate(context, this@MultiFormFragment, interactivity))
        }.also { adapter ->
            // set recycler view
            recyclerView = view.findViewById<RecyclerView>(android.R.id.list).apply {
                this.adapter = adapter
                isFocusable = false
                isFocusableInTouchMode = false
            }
        }
        // observe view model to refresh items on values and forms changes
        viewModel.forms.observe(viewLifecycleOwner, Observer { refreshItems() })
        // Sections are mapped from values, so this observer also refreshes on every values change.
        viewModel.sections.observe(viewLifecycleOwner, Observer { refreshItems() })
    }

    /**
     * Both references are dropped so that nothing outlives the view. Later refreshes and
     * registrations see null.
     */
    final override fun onDestroyView() {
        adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    final override fun onItemClick(
        adapter: BaseFormFieldAdapter<out FormField<*>, *>,
        formFieldItem: FormField<*>
    ) {
        // Throws if a click arrives before forms has a value.
        val forms = viewModel.forms.value!!
        // Fields are matched by identity, including fields of nested entry forms. If no form
        // matches, onFieldChanged is not called.
        val form = forms.firstOrNull {
            // Only one level of nesting is searched; fields of forms nested inside an entry form
            // are not matched.
            it.fields.any { definition ->
                definition === formFieldItem.definition ||
                (definition.kind as? FieldKind.NestedKind)?.entryForm?.fields?.any {
                    it === formFieldItem.definition
                } == true
            }
        }
        // When several forms contain the definition, the first one in the list is passed.
        onFieldChanged(adapter, form ?: return, formFieldItem)
    }

    /**
     * Value changes reported by the field adapters are not acted on here. Because the method is
     * final, subclasses cannot change that.
     */
    final override fun onItemChanged(
        adapter: BaseFormFieldAdapter<out FormField<*>, *>,
        formFieldItem: FormField<*>,
        value: Any?,
    ) {
    }

    final override fun onItemLongClick(
        adapter: BaseFormFieldAdapter<out FormField<*>, *>,
        formFieldItem: FormField<*>
    ) {
        // do nothing
    }

    /**
     * Called only on clicks, with the form that holds the clicked field. The default does nothing.
     */
    open fun onFieldChanged(
        adapter: BaseFormFieldAdapter<out FormField<*>, *>,
        form: FormSchema,
        delegate: FormField<*>
    ) {

    }

    /**
     * Returning null leaves the extra section out, because listOfNotNull drops it.
     */
    open fun extraItems(): ItemList? = claimsSection

    /** The section shown below the form fields, if any. */
    open val claimsSection: ItemList?
        get() = section

    /**
     * Default for claimsSection, and so for extraItems. Returning null means no extra section.
     */
    open val section: ItemList?
        get() = null
}
