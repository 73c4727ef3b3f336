/*
 * Builds an emergency help screen from a fixed list of hotline rows, then appends a map view below
 * them and reacts to row taps with web pages, dialogs or direct dialing. Location comes from the
 * location manager's LiveData, which is observed in onCreate with the fragment as lifecycle owner,
 * so the observer outlives any single view. updateAddress looks up an address for the stored
 * location, and only a changed result calls updateMapView. updateMapView either hands both to
 * AddressMapCallback or removes the marker. Location permission is requested on every onStart and
 * re-checked on start, resume and permission result to switch the map's my-location layer.
 */
package app.claim

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.util.BundleBuilder
import app.util.dialNumber
import app.util.setToolbarTitle
import app.view.dpToPx
import app.types.AttributeTypes
import app.support.CollectionUtils
import app.support.assetUrl
import app.support.ClaimFormUtils.getColorCompat
import app.support.ClaimFormUtils.hasPermission
import app.support.ClaimFormUtils.setSlideAnimations
import app.widget.ItemLayoutParams
import com.google.android.gms.maps.model.Marker
import widgetlabs.amv.service.R

class HelpFragment : BaseMapFragment(), HelpSectionAdapter.Listener {
    var sectionContainer: LinearLayout? = null
    /**
     * Marker on the shared map. It is removed and nulled when no address/location pair exists and
     * when the view is destroyed.
     */
    @JvmField var marker: Marker? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The location manager is refreshed before the permission check, so a newly granted
        // permission both starts updates and turns on the my-location layer.
        mainActivity.getLocationManager().refresh()
        checkLocationPermission()
    }

    var addressLine1: TextView? = null
    var addressLine2: TextView? = null
    @JvmField var addressView: View? = null

    var location: LatLngPoint? = null
    /**
     * Last address looked up. updateAddress compares each new lookup against it with ==, which
     * uses equals.
     */
    var address: LocationAddress? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        mainActivity.getLocationManager().currentLocation.observe(
            this,
            HelpLocationObserver(this)
        )
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.menu_help, menu)
        val shareItem = menu.findItem(R.id.act_share)
        // Visibility is read from location only when the menu is created.
        if (shareItem != null) {
            // Share stays hidden until a location is known, because onOptionsItemSelected
            // dereferences location with !!.
            shareItem.isVisible = location != null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_help, container, false)
    }

    // The row's info icon (AdapterItemClickListener case 6) opens the section's page.
    override fun onInfoClick(
        adapter: HelpSectionAdapter,
        itemViewModel: HelpSectionItem
    ) {
        val activity = requireActivity()
        val fragment: Fragment
        val tag: String
        // Ordinals 0, 2, 3 and 4 each open a bundled HTML page with a matching title. Every other
        // ordinal, 1 included, opens EmergencyNumbersFragment. For example, ordinal 2 loads
        // homecover.html titled help_home_coverage under back-stack tag "home_coverage".
        when (AttributeTypes.ordinal(itemViewModel.section)) {
            0 -> {
                val webFragment =
                    HelpPageFragment()
                // The url goes straight into the builder's values map, the title through putInt,
                // and build() turns both into the fragment's arguments.
                val args = BundleBuilder()
                args.values["url"] = assetUrl(
                    "carcover.html"
                )
                args.putInt("title", R.string.help_car_coverage)
                webFragment.arguments = args.build()
                tag = "car_coverage"
                fragment = webFragment
            }
            2 -> {
                val webFragment =
                    HelpPageFragment()
                val args = BundleBuilder()
                args.values["url"] = assetUrl(
                    "homecover.html"
                )
                args.putInt("title", R.string.help_home_coverage)
                webFragment.arguments = args.build()
                tag = "home_coverage"
                fragment = webFragment
            }
            3 -> {
                val webFragment =
                    HelpPageFragment()
                val args = BundleBuilder()
                args.values["url"] = assetUrl(
                    "mobilitycover.html"
                )
                args.putInt("title", R.string.help_mobility_coverage)
                webFragment.arguments = args.build()
                tag = "mobility_coverage"
                fragment = webFragment
            }
            4 -> {
                val webFragment =
                    HelpPageFragment()
                val args = BundleBuilder()
                args.values["url"] = assetUrl(
                    "travelassistance.html"
                )
                args.putInt("title", R.string.help_travel_assistance)
                webFragment.arguments = args.build()
                tag = "travel_assistance"
                fragment = webFragment
            }
            else -> {
                fragment = EmergencyNumbersFragment()
                tag = "emergency_numbers"
            }
        }
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Animations are set before replace so that they apply to this transaction. addToBackStack
        // lets Back return to the help screen.
        transaction.setSlideAnimations()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    // A tap on the row (SwitchingClickListener case 3) calls the section's hotline.
    override fun onItemClick(
        adapter: HelpSectionAdapter,
        itemViewModel: HelpSectionItem
    ) {
        val activity = requireActivity()
        val builder: AlertDialog.Builder
        val buttonText: Int
        val listener: DialogInterface.OnClickListener
        // Only ordinals 0 and 3 show a two-button dialog. Every other ordinal dials the row's
        // number and returns at once. That return is required because builder, buttonText and
        // listener are vals that the later lines read, so each branch must assign them or leave
        // the method.
        when (AttributeTypes.ordinal(itemViewModel.section)) {
            0 -> {
                builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.help_car_coverage)
                val description = resources.getString(R.string.amv_service_car_coverage_dialog)
                builder.setMessage(description)
                // The negative button gets a PhoneDialListener built with the activity and 0,
                // while the positive one set below gets HotlineDialListener.
                builder.setNegativeButton(
                    R.string.help_roadside_assistance,
                    PhoneDialListener(
                        activity,
                        0
                    )
                )
                buttonText = R.string.call_hotline
                listener = HotlineDialListener(this, 0)
            }
            3 -> {
                builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.help_mobility_coverage)
                val description = resources.getString(R.string.amv_service_mobility_coverage_dialog)
                builder.setMessage(description)
                // Here the listener kinds differ from ordinal 0: DialogActionListener with 2 goes
                // on the negative button, and PhoneDialListener with 1 on the positive one.
                builder.setNegativeButton(R.string.call_from_elsewhere, DialogActionListener(this, 2))
                buttonText = R.string.call_from_germany
                listener = PhoneDialListener(this, 1)
            }
            else -> {
                dialNumber(itemViewModel.number)
                return
            }
        }
        // The positive button is added after the when, so both dialog branches share this code.
        builder.setPositiveButton(buttonText, listener)
        builder.show()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        sectionContainer = view.findViewById(android.R.id.content)

        // sectionContainer is passed only so the place view gets matching layout params.
        // attachToRoot is false, so it is not added here.
        val placeView = layoutInflater.inflate(
            R.layout.widget_my_place,
            sectionContainer,
            false
        )
        addressLine1 = placeView.findViewById(android.R.id.text1)
        addressLine2 = placeView.findViewById(android.R.id.text2)
        addressView = placeView

        val activity = requireActivity()
        val container: ViewGroup = sectionContainer!!
        // Both !! throw NullPointerException if the layout lacks android.R.id.content or mapView
        // is still null when the view is created.
        val mapView = mapView!!
        val adapter = HelpSectionAdapter(activity, this)
        // Five rows, each built from display text and an int. The first two fill templates with
        // formatted hotline numbers, and the mobility row formats two numbers.
        val sections = listOf(
            HelpSectionItem(
                getString(
                    R.string.tpl_amv_service_car_coverage,
                    PhoneNumberFormatter.format(
                        getString(R.string.amv_service_car_coverage_hotline)
                    )
                ), 1
            ),
            HelpSectionItem(
                getString(
                    R.string.tpl_amv_service_mobility_coverage,
                    PhoneNumberFormatter.format(
                        getString(R.string.amv_service_mobility_coverage_hotline_germany)
                    ),
                    PhoneNumberFormatter.format(
                        getString(R.string.amv_service_mobility_coverage_hotline_others)
                    )
                ), 4
            ),
            HelpSectionItem(
                getString(R.string.amv_service_home_coverage_hotline), 3
            ),
            HelpSectionItem(
                getString(R.string.amv_service_travel_assistance_hotline), 5
            ),
            HelpSectionItem(
                getString(R.string.amv_service_eu_emergency_hotline), 2
            )
        )
        // Rows are inflated and bound one by one through the adapter and added directly to the
        // container, in list order.
        sections.forEachIndexed { index, section ->
            val itemView = adapter.layoutInflater.inflate(R.layout.item_help_section, container, false)
            val holder = HelpSectionAdapter.HelpSectionViewHolder(itemView)
            adapter.bind(section, holder)
            container.addView(holder.itemView)
            // With five sections, indices 0 to 3 each get a divider after them, so four dividers
            // in all. Index 4, the last row, gets elevation instead.
            if (index < sections.size - 1) {
                // divider between two sections
                val divider = View(context)
                // The height is 1 dp converted to pixels. The left margin is inset to the list's
                // icon-to-text offset, and the other margins are zero.
                val height = dpToPx(divider.resources, 1.0f)
                val params = ItemLayoutParams(height)
                params.leftMargin = divider.resources
                    .getDimensionPixelSize(R.dimen.material_list_icon_text_left)
                params.topMargin = 0
                params.rightMargin = 0
                params.bottomMargin = 0
                divider.layoutParams = params
                divider.setBackgroundColor(getColorCompat(activity, R.color.divider))
                container.addView(divider)
            } else {
                holder.itemView.elevation = resources
                    .getDimensionPixelSize(R.dimen.material_list_divider_width).toFloat()
            }
        }
        // The map is added after all rows, so it sits at the bottom of the container.
        container.addView(mapView)
        // This is the same instance as the local mapView above, read again from the field.
        val map = this.mapView!!
        map.layoutParams = ItemLayoutParams()
        map.getMapAsync(HelpMapReadyCallback.INSTANCE)
        setToolbarTitle(R.string.ttl_emergency_help)
    }

    fun checkLocationPermission() {
        // Returns without effect when there is no map view yet.
        val mapView = mapView ?: return
        val context = requireContext()
        // Either coarse or fine location is enough. The result is assigned in both directions, so
        // a revoked permission turns the my-location layer off again.
        val hasPermission = hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

        mapView.getMapAsync { map -> map.isMyLocationEnabled = hasPermission }
    }

    override fun onResume() {
        super.onResume()

        // Checking on resume picks up permission changes made while the fragment was paused.
        checkLocationPermission()
    }

    override fun onStart() {
        super.onStart()
        // The request runs on each start. updateMapView then redraws from the retained location
        // and address before the permission check.
        mainActivity.permissionHelper.requestLocationPermission(this, R.string.location_help_explain)
        updateMapView()
        checkLocationPermission()
    }

    override fun onDestroyView() {
        // Only view references are cleared. Location and address outlive the view and are reused
        // when it is recreated.
        addressLine1 = null
        addressLine2 = null
        addressView = null
        sectionContainer = null
        // The map view outlives this view: its marker goes, or a second one is added on return.
        marker?.remove()
        marker = null
        super.onDestroyView()
    }

    /**
     * A null location resolves to a null address, which clears the marker. An unchanged address
     * skips the map work entirely.
     */
    suspend fun updateAddress() {
        // Copied into a local so the null check smart-casts and the suspending lookup uses one
        // fixed value even if the field changes meanwhile.
        val location = location
        val address = if (location == null) {
            null
        } else {
            mainActivity.getLocationManager().findAddressForLocation(location)
        }
        // An equal address, including null followed by null, ends here without touching the map.
        if (address == this.address) {
            return
        }
        this.address = address
        updateMapView()
    }

    /**
     * The address is drawn only when both address and location are set. If any view is missing,
     * nothing happens and the existing marker stays.
     */
    fun updateMapView() {
        val address = address
        val location = location
        if (address != null && location != null) {
            // Each missing view returns early, so the else path below, which removes the marker,
            // is skipped too.
            val address1 = addressLine1 ?: return
            val address2 = addressLine2 ?: return
            val mapView = mapView ?: return
            // The callback receives both text views, the address, the fragment and the location.
            mapView.getMapAsync(
                AddressMapCallback(
                    address1,
                    address,
                    address2,
                    this,
                    location
                )
            )
            return
        }
        // Reached when address or location is null: any marker is removed and the field cleared.
        val marker = marker
        if (marker != null) {
            marker.remove()
        }
        this.marker = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.act_share -> {
                // This relies on the share item being visible only while location is non-null.
                CollectionUtils.shareLocation(location!!, address, this)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmField val zero: Int = 0
        const val CLASS_INIT = 0
    }
}
