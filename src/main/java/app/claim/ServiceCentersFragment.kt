package app.claim

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.ClaimsSection
import adapter.ClaimsSectionAdapter
import app.support.CollectionUtils2
import app.util2.setToolbarTitle
import app.view.ViewDetachUtils as ViewUtils
import logging.FLog
import widgetlabs.amv.service.R

/**
 * This screen shows the user a list of service centers
 */
class ServiceCentersFragment : ScopedFragment(),
    ServiceCenterAdapter.ServiceCenterClickListener {
    /**
     * The list adapter for this screen.
     */
    private lateinit var listAdapter: ClaimsSectionAdapter
    private lateinit var serviceCenterAdapter: ServiceCenterAdapter
    private lateinit var recyclerView: RecyclerView

    private lateinit var headerOtherServiceCenters: TextView
    private lateinit var headerYourServiceCenter: View
    private lateinit var footer: TextView


    /**
     * This only opens the dialer with the number filled in. It does not place a call.
     */
    override fun onServiceCenterClick(adapter: ServiceCenterAdapter, serviceCenter: ServiceCenter) {
        // on center clicked, start the dial intent
        val context = activity!!

        try {
            context.startActivity(Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + serviceCenter.phoneNumber)))

        } catch (e: ActivityNotFoundException) {
            // no app is available to dial the number
            FLog.logError("ServiceCentersFragment", e, "could not dial number %s", serviceCenter.phoneNumber)
        }
    }

    override fun onStart() {
        super.onStart()

        // The list is rebuilt on every start, so a zip code changed in the profile shows up on
        // return.
        val userZip = this.mainActivity.addressStore.address.postalCode
        // A null or blank zip code shows one section with every center and a footer asking for a
        // zip code.
        if (userZip.isNullOrBlank()) {
            // show the entire list
            this.footer.setText(R.string.footer_please_enter_zip_for_service_center)
            this.headerOtherServiceCenters.setText(R.string.ttl_all_service_centers)
            val listItem = ClaimsSection<Any?>().apply {
                headerView = headerOtherServiceCenters
                footerView = this@ServiceCentersFragment.footer
                items = CollectionUtils2.toList(this@ServiceCentersFragment.mainActivity.serviceCenterRegistry.centers)
            }
            val resultList = listOf(listItem)
            this.listAdapter.submitList(
                resultList,
                recyclerView
            )
        } else {
            // load the center for this user zip
            val serviceCenter =
                this.mainActivity.serviceCenterRegistry
                    .findCenter(Integer.parseInt(userZip, 10))

            // The matched center is left out of the second section so it is not listed twice.
            val centerList =
                this@ServiceCentersFragment.mainActivity
                    .serviceCenterRegistry.centers
                    .filter { serviceCenter == null || it.id != serviceCenter.id }

            this.headerOtherServiceCenters.setText(
                if (serviceCenter == null) {
                    R.string.ttl_all_service_centers
                } else {
                    R.string.ttl_other_service_centers
                }
            )

            // The footer text changes only when a center matched. Otherwise the footer is not
            // attached to any section.
            if (serviceCenter != null) {
                this.footer.text = this@ServiceCentersFragment.getString(
                    R.string.footer_service_center_determined_by_zip, userZip
                )
            }
            val resultList =
                listOf(
                    ClaimsSection<Any?>().apply {
                        headerView = if (serviceCenter == null) null else headerYourServiceCenter
                        footerView = null
                        // This is the first section, holding the center matched by zip code.
                        items = listOf(serviceCenter)
                    },
                    ClaimsSection<Any?>().apply {
                        headerView = headerOtherServiceCenters
                        // The footer goes under the other-centers section only when a center
                        // matched.
                        footerView = if (serviceCenter == null) null else this@ServiceCentersFragment.footer
                        items = centerList
                    }
                )

            this.listAdapter.submitList(
                resultList,
                recyclerView
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.headerOtherServiceCenters = view.findViewById<View>(R.id.header_other_service_centers) as TextView
        this.headerYourServiceCenter = view.findViewById(R.id.header_your_service_center)
        this.footer = view.findViewById<View>(R.id.footer) as TextView
        this.recyclerView = view.findViewById<View>(android.R.id.list) as RecyclerView

        setToolbarTitle(R.string.ttl_service_center)
        // the header and footer views are shown as parts of the list
        ViewUtils.detachFromParent(this.headerOtherServiceCenters)
        // A view can have only one parent. The headers and footer are detached here so the adapter
        // can place them as list rows.
        ViewUtils.detachFromParent(this.headerYourServiceCenter)
        ViewUtils.detachFromParent(this.footer)
        this.listAdapter = ClaimsSectionAdapter()
        // serviceCenterAdapter must already exist, so onCreate has to run before this point.
        listAdapter.register(
            ServiceCenter::class.java,
            this.serviceCenterAdapter
        )
        this.recyclerView.adapter = this.listAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is created in onCreate, before onViewCreated registers it with the list adapter.
        this.serviceCenterAdapter = ServiceCenterAdapter(
            activity!!,
            this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_service_centers, container, false)
    }
}
