/*
 * Shows a scrolling dashboard of help topics and opens the matching screen when one is tapped.
 * onCreate builds the DashboardAdapter with this fragment as its click listener, and onViewCreated
 * then uses it to create and bind one row per topic, in a fixed order, inside a LinearLayout
 * within a ScrollView. A tap reaches onItemClick, which picks a fragment (web pages get url and
 * title arguments) and a back-stack name, then swaps the fragment container with slide animations.
 * The vertical scroll offset is saved under "scroll_position" and applied again when the view is
 * rebuilt.
 */
package app.claim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import app.util.BundleBuilder
import app.support.ClaimFormUtils
import widgetlabs.amv.service.R

class DashboardFragment : Fragment(), DashboardAdapter.ItemClickListener {
    lateinit var dashboardItemAdapter: DashboardAdapter
    lateinit var contentContainer: LinearLayout
    var scrollView: ScrollView? = null

    /**
     * The when has no else branch, so it must cover every HelpTopic, and each branch assigns
     * fragment exactly once before returning the back-stack name.
     */
    override fun onItemClick(adapter: DashboardAdapter, item: HelpTopic) {
        // The !! throws if the fragment is no longer attached to an activity.
        val currentActivity = activity!!
        val fragment: Fragment
        val backStackName = when (item) {
            HelpTopic.about -> {
                fragment = WebFragment()
                // The page url and toolbar title go into the fragment's arguments under the keys
                // "url" and "title".
                val args = BundleBuilder()
                args.values.put("url", currentActivity.getString(R.string.amv_about_us_url))
                args.values.put("title", currentActivity.getString(R.string.ttl_imprint))
                fragment.arguments = args.build()
                "imprint"
            }
            HelpTopic.claims -> {
                fragment = ClaimsFragment()
                "claims"
            }
            HelpTopic.contacts -> {
                fragment = ContactsFragment()
                "service_contacts"
            }
            HelpTopic.parkingReminder -> {
                fragment = ParkingReminderFragment()
                "parking_lot_reminder"
            }
            HelpTopic.profile -> {
                fragment = ProfileFragment()
                "profile"
            }
            HelpTopic.promotion -> {
                fragment = WebFragment()
                val args = BundleBuilder()
                args.values.put("url", currentActivity.getString(R.string.amv_promotion_url))
                args.values.put("title", currentActivity.getString(R.string.ttl_about_us))
                fragment.arguments = args.build()
                "about_us"
            }
            HelpTopic.support -> {
                fragment = HelpFragment()
                "emergency_help"
            }
            HelpTopic.tips -> {
                fragment = WebFragment()
                val args = BundleBuilder()
                args.values.put("url", currentActivity.getString(R.string.amv_tips_url))
                args.values.put("title", currentActivity.getString(R.string.ttl_tipps_in_damage_case))
                fragment.arguments = args.build()
                "imprint"
            }
        }
        val transaction = currentActivity.supportFragmentManager.beginTransaction()
        // with(ClaimFormUtils) brings the setSlideAnimations extension into scope, and it runs
        // before replace is added.
        with(ClaimFormUtils) { transaction.setSlideAnimations() }
        transaction.replace(R.id.fragment_container, fragment)
        // Because of the back-stack entry, Back returns to this dashboard.
        transaction.addToBackStack(backStackName)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentActivity = activity!!
        // The adapter must exist before onViewCreated uses it, or the lateinit access throws.
        dashboardItemAdapter = DashboardAdapter(currentActivity, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // scrollView stays null until onViewCreated, so no position is saved when there is no
        // view.
        scrollView?.let { outState.putInt("scroll_position", it.scrollY) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentContainer = view.findViewById<View>(android.R.id.list) as LinearLayout
        scrollView = view.findViewById<View>(R.id.scrollView) as ScrollView
        // The list order is the display order, and each topic gets a new view holder that is bound
        // and appended.
        for (item in listOf(
            HelpTopic.claims, HelpTopic.contacts, HelpTopic.support, HelpTopic.profile,
            HelpTopic.parkingReminder, HelpTopic.promotion, HelpTopic.tips, HelpTopic.about
        )) {
            val viewHolder = dashboardItemAdapter.onCreateViewHolder(contentContainer)
            dashboardItemAdapter.bindItem(item, viewHolder)
            contentContainer.addView(viewHolder.itemView)
        }
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is missing, so the view starts at the top.
            val position = savedInstanceState.getInt("scroll_position")
            scrollView?.scrollTo(0, position)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This scroll runs again after the view hierarchy has restored its own saved state.
        if (savedInstanceState != null) {
            scrollView?.scrollTo(0, savedInstanceState.getInt("scroll_position"))
        }
    }
}
