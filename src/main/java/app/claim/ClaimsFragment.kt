package app.claim

import adapter.ClaimsSectionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.ClaimFormUtils
import app.view.detachFromParent as applyStyle
import app.util.BundleBuilder
import kotlinx.coroutines.launch
import app.util2.setToolbarTitle
import widgetlabs.amv.service.R

/**
 * Lists claim forms and saved forms in one RecyclerView and opens ClaimFragment for whichever item
 * is picked.
 */
class ClaimsFragment : ScopedFragment(), IconTextItemDelegate.ItemClickCallback, SavedFormsAdapter.Listener {

    lateinit var _claimFormAdapter: IconTextItemDelegate
    lateinit var _savedFormItemAdapter: SavedFormsAdapter

    lateinit var listAdapter: ClaimsSectionAdapter
    lateinit var recyclerView: RecyclerView

    lateinit var buttonReportLegalViaPhone: View
    lateinit var buttonReportViaPhone: View
    lateinit var buttonRequestEasyTicket: View

    lateinit var textServiceCenterNumber: TextView
    lateinit var textTitleEasyTicket: TextView
    lateinit var textTitleReportViaApp: TextView
    lateinit var textTitleReportViaPhone: TextView
    lateinit var textTitleProceedReport: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_claims, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapters are built here, not in onViewCreated, so they exist before onViewCreated
        // registers them with listAdapter.
        val context = requireActivity()
        _claimFormAdapter = IconTextItemDelegate(context, this)
        _savedFormItemAdapter = SavedFormsAdapter(context, this)
    }

    /**
     * onStart runs after onViewCreated, so textServiceCenterNumber is already bound here.
     */
    override fun onStart() {
        super.onStart()

        val leasingNumber = mainActivity.addressStore.address.postalCode
        // A null or blank leasing number hides the service center number entirely.
        if (leasingNumber.isNullOrBlank()) {
            textServiceCenterNumber.visibility = View.GONE
        } else {
            textServiceCenterNumber.visibility = View.VISIBLE
            // The leasing number must be numeric; toInt throws NumberFormatException otherwise.
            val drivenCar = mainActivity.serviceCenterRegistry.findCenter(leasingNumber.toInt())
            // With no matching service center the view stays visible but its text is cleared.
            if (drivenCar == null) {
                textServiceCenterNumber.text = null
            } else {
                textServiceCenterNumber.text = drivenCar.phoneNumber
            }
        }

        // The claims list is refreshed every time the fragment starts, not only on first creation.
        launch { ClaimsRefreshCoroutine(this@ClaimsFragment).run() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(R.string.ttl_report_damage)
        view.findViewById<View>(R.id.btn_service_centers).setOnClickListener(NavigationClickListener(this, 0))
        buttonReportViaPhone = view.findViewById<View>(R.id.btn_service_center)
        buttonReportViaPhone.setOnClickListener(ButtonClickListener(this, 0))
        buttonReportLegalViaPhone = view.findViewById<View>(R.id.btn_legal_center)
        buttonReportLegalViaPhone.setOnClickListener(ClickHandler(this, 3))
        buttonRequestEasyTicket = view.findViewById<View>(R.id.btn_request_easy_ticket)
        buttonRequestEasyTicket.setOnClickListener(NavigationClickListener(this, 1))
        view.findViewById<View>(R.id.btn_easy_ticket).setOnClickListener(ButtonClickListener(this, 1))
        recyclerView = view.findViewById(android.R.id.list)
        textServiceCenterNumber = view.findViewById(R.id.txt_service_center_number)
        textTitleEasyTicket = view.findViewById(R.id.txt_title_easy_ticket)
        textTitleReportViaApp = view.findViewById(R.id.txt_title_report_via_app)
        textTitleReportViaPhone = view.findViewById(R.id.txt_title_report_phone)
        textTitleProceedReport = view.findViewById(R.id.txt_title_proceed_claim)

        buttonReportViaPhone.applyStyle()
        buttonReportLegalViaPhone.applyStyle()
        buttonRequestEasyTicket.applyStyle()
        textTitleEasyTicket.applyStyle()
        textTitleReportViaPhone.applyStyle()
        textTitleProceedReport.applyStyle()
        textTitleReportViaApp.applyStyle()

        // Each item class gets its own delegate, so InsuranceRequest and SavedFormItem rows render
        // differently in the same list.
        listAdapter = ClaimsSectionAdapter()
        listAdapter.register(InsuranceRequest::class.java, _claimFormAdapter)
        listAdapter.register(SavedFormItem::class.java, _savedFormItemAdapter)
        recyclerView.adapter = listAdapter
    }

    /**
     * The request travels to ClaimFragment as JSON under the "claim" key.
     */
    override fun onItemClicked(adapter: IconTextItemDelegate, insuranceRequest: InsuranceRequest) {
        val manager = requireFragmentManager()
        val transaction = manager.beginTransaction()
        with(ClaimFormUtils) { transaction.setPopBottomAnimations() }
        val fragment = ClaimFragment()
        fragment.arguments = BundleBuilder().apply {
            values.put("claim", with(ClaimFormUtils) { insuranceRequest.toJson() })
        }.build()
        transaction.replace(R.id.fragment_container, fragment)
        // Named "claims" so back navigation returns to this list.
        transaction.addToBackStack("claims")
        transaction.commit()
    }

    /**
     * Opens ClaimFragment for the saved form, passing only its id under "saved_form" instead of
     * the "claim" JSON.
     */
    override fun onRemove(adapter: SavedFormsAdapter, savedForm: SavedFormItem) {
        val id = savedForm.id

        val manager = requireFragmentManager()
        val transaction = manager.beginTransaction()
        with(ClaimFormUtils) { transaction.setPopBottomAnimations() }
        val fragment = ClaimFragment()
        fragment.arguments = BundleBuilder().apply {
            putLong("saved_form", id)
        }.build()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.addToBackStack("claims")
        transaction.commit()
    }
}
