/*
 * Shows the form for one section of a claim and keeps it in step with the parent ClaimHost. The
 * schema and values both come from the first emission of the claim state; the schema is the item
 * at the `section` index. onResume and onPause switch SectionViewModel.active, and readyState
 * joins that flag with the loaded schema and saved state to drive SectionAutofillObserver. Edits
 * after the first saved state go back to the host, and displayedMessage shows or hides the
 * autofill banner.
 */
package app.claim

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.first
import androidx.lifecycle.asFlow
import app.view.detachFromParent
import widgetlabs.amv.service.R

/**
 * Displays a form corresponding to a certain section of a claim. The form is the schema of the section whose index is
 * given by the `section` argument.
 */
class ClaimSectionFragment : FormFragment() {
    /**
     * Any Number under the key is accepted and converted to Int; reading this before arguments
     * carry the key throws.
     */
    private val section: Int by lazy {
        (arguments?.get("section") as? Number)?.toInt()
                ?: error("Missing required Int bundle key 'section'")
    }
    /**
     * first() suspends until claimState holds a value, and items[section] throws when the index is
     * past the section count.
     */
    override suspend fun loadForm() = claimViewModel.claimState.asFlow()
            .first()
            .form
            .items[section]
            .form

    /**
     * The cast runs on every access and throws if the parent fragment is not a
     * ClaimHost.
     */
    val delegate: ClaimHost
    get() = parentFragment as ClaimHost

    /**
     * Lazy, so the parent is cast on first use rather than at construction, when no parent
     * fragment exists yet.
     */
    private val claimViewModel by lazy { delegate.getClaimViewModel(this) }

    override suspend fun loadValues() = claimViewModel.claimState.asFlow()
            .first()
            .values

    private var autofillContainer: View? = null
    private var autofillMessage: TextView? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    @JvmField val handler = Handler()
    class SectionViewModel(formModel: FormViewModel) : ViewModel() {
        val active = MutableLiveData<Boolean>()
        val message = MutableLiveData<String?>(null)
        val displayedMessage: LiveData<String?> = message.observeAsLiveData()

        // emits whether this section is active once the form and its values have been loaded
        val readyState: LiveData<Boolean> = object : MediatorLiveData<Boolean>(), Observer<Any?> {
            init {
                addSource(active, this)
                addSource(formModel.schema, this)
                addSource(formModel.savedState, this)
            }

            // Emits only once schema and saved state are both non-null; for example, if active is
            // true but savedState is still null, nothing is emitted until the values arrive.
            override fun onChanged(o: Any?) {
                formModel.schema.value ?: return
                formModel.savedState.value ?: return
                value = active.value ?: return
            }
        }.observeAsLiveData()

    }

    private val viewModel by lazy { SectionViewModel(getViewModel()) }

    /** The section's view model, for the Java AutofillCleanup. */
    val sectionModel: SectionViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first saved state delivered after onCreate is the loaded values; every later one is
        // an edit and goes to the claim.
        var isFirst = true
        getViewModel().savedState.observe(this, Observer<Entity> {
            if (!isFirst) {
                delegate.updateSectionValues(this, it)
                return@Observer
            }
            isFirst = false
        })
        viewModel.readyState.observe(this, SectionAutofillObserver(this))
    }

    override fun onPause() {
        super.onPause()
        // The message is cleared before deactivating, so the banner is hidden when the section is
        // left.
        viewModel.message.value = null
        viewModel.active.value = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.active.value = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_formsection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        autofillContainer = view.findViewById<View>(R.id.autofill_container)
        autofillMessage = view.findViewById<TextView>(R.id.autofill_message)
        val btnUndo = view.findViewById<View>(R.id.btn_undo)
        btnUndo.setOnClickListener { getViewModel().setBackupData() }
        val container = view.findViewById<View>(R.id.lyt_container_btn_next)
        container.detachFromParent()
        val btnNext = container.findViewById<View>(R.id.btn_next)
        btnNext.setOnClickListener(DispatchingClickListener(this, 1))
        setFocusedView(container)
        val displayedMessage: LiveData<String?> = viewModel.displayedMessage
        // Observed with viewLifecycleOwner, so it stops before onDestroyView nulls the banner
        // views, which the !! checks below rely on.
        displayedMessage.observe(viewLifecycleOwner, Observer<String?> {
            val container = autofillContainer
            val message = autofillMessage
            container!!
            message!!
            // Both null and "" hide the banner; any other text shows it.
            if (it == null || it.isEmpty()) {
                container.visibility = View.GONE
            } else {
                container.visibility = View.VISIBLE
                message.text = it
            }
        })
    }

    override fun onDestroyView() {
        // These views belong to the destroyed view, so the fragment drops them here and finds them
        // again in the next onViewCreated.
        autofillContainer = null
        autofillMessage = null
        super.onDestroyView()
    }
}
