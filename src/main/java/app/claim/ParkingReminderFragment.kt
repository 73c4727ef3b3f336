/*
 * Lets the user record where they parked and later find the spot again on a map. The screen has
 * two modes. While the view model's parked time is null it is an editable reminder form; once a
 * saved Parking exists it is a read-only view of that parking. The nested view model loads any
 * saved Parking from the parking store once, exposes each field as MutableLiveData, and derives
 * boolean visibility states from them through chains of MediatorLiveData. onViewCreated binds the
 * views and registers observers that call the update methods, which read current LiveData values
 * and adjust visibility, text, margins and the map marker. Saving writes a Parking and pops the
 * back stack. Deleting clears the store and resets the fields.
 */
package app.claim

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.setToolbarSubtitle
import app.util.setToolbarTitle
import app.view.dpToPx
import android.widget.FrameLayout.LayoutParams as FrameLayoutParams
import app.livedata.distinctValues
import app.support.ClaimFormUtils.getColorCompat
import app.support.ClaimFormUtils.hasPermission
import app.support.CollectionUtils.shareLocation
import app.view.ActionBarUtils.getActionBarSize
import app.view.ThemeDrawables
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import widgetlabs.amv.service.R
import java.io.File
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * View references are nullable and are cleared in onDestroyView, so each update method returns
 * early while they are null. PlaceSelectionListener lets the place picker hand a chosen name back
 * through onPlaceSelected.
 */
class ParkingReminderFragment : BaseMapFragment(),
    ParkingPlacePickerFragment.PlaceSelectionListener {

    private var containerLayout: View? = null
    private var horizontalDivider: View? = null
    private var verticalDivider: View? = null
    private var placeNoteContainer: View? = null
    private var photoView: ImageView? = null
    private var removeButton: View? = null
    private var refreshButton: View? = null
    /**
     * Public field holding the inflated widget_parking_position layout, which is not part of the
     * fragment's own view tree.
     */
    @JvmField var placeView: View? = null
    private var placeIcon: View? = null
    private var placeTitleView: TextView? = null
    private var placeSubtitleView: TextView? = null
    private var pickSpotButton: View? = null
    private var placeLabel: TextView? = null
    private var placeValueView: TextView? = null
    private var noticeLabel: TextView? = null
    @JvmField var noticeInput: TextView? = null
    private var noticeButton: View? = null
    private var capturePhotoButton: View? = null

    /**
     * Scoped to this fragment through a factory that builds the model from getMainActivity(). The
     * LiveData therefore outlives the view and its observers, which are re-registered in each
     * onViewCreated.
     */
    private val viewModel: ParkingReminderModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(this) {
            ParkingReminderModel(getMainActivity())
        }
    )

    /**
     * Cleared here when there is no address or no position to show; updateMarker passes the
     * fragment itself to AddressMarkerCallback.
     */
    @JvmField var placeMarker: Marker? = null

    /**
     * Set after the camera has been moved once in reminder mode, so later location fixes leave the
     * camera alone. It is reset in onDestroyView so a recreated view recenters once more.
     */
    private var cameraCentered = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_parking_reminder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu differs by mode; the parkedTime and parkingLocation observers invalidate it so
        // onCreateOptionsMenu runs again.
        setHasOptionsMenu(true)

        containerLayout = view.findViewById(R.id.ll_container)
        horizontalDivider = view.findViewById(R.id.divider_horizontal)
        noticeLabel = view.findViewById(R.id.lbl_notice)
        placeNoteContainer = view.findViewById(R.id.place_and_note_container)
        placeLabel = view.findViewById(R.id.lbl_place)
        placeValueView = view.findViewById(R.id.txt_place)
        verticalDivider = view.findViewById(R.id.divider_vertical)

        capturePhotoButton = view.findViewById<TextView>(R.id.btn_capture_photo).apply {
            setOnClickListener(ActionClickListener(this@ParkingReminderFragment, 0))
        }

        noticeButton = view.findViewById<View>(R.id.btn_notice).apply {
            setOnClickListener(ViewClickListener(this@ParkingReminderFragment, 0))
        }

        noticeInput = view.findViewById<TextView>(R.id.txt_notice).apply {
            onFocusChangeListener = FocusLossListener.INSTANCE
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int, after: Int
                ) { }

                override fun afterTextChanged(s: Editable) { }
                // In parked mode updatePlaceView writes the saved note into this field, which
                // fires the watcher; the guard keeps that write from reaching the model. While
                // reminding, the text is trimmed and a blank result becomes null. For example, "
                // Level 3 " is stored as "Level 3" and "   " is stored as null.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (viewModel.parkedTime.value == null) {
                        val vm = viewModel
                        check(vm.parkedTime.value == null)
                        vm.note.value = s.toString().trim().takeIf {
                                note -> !note.isEmpty()
                        }
                    }
                }
            })
        }

        photoView = view.findViewById<ImageView>(R.id.photo).apply {
            setOnClickListener(ActionClickListener(this@ParkingReminderFragment, 1))
        }

        pickSpotButton = view.findViewById<View>(R.id.btn_pick_spot).apply {
            setOnClickListener(ViewClickListener(this@ParkingReminderFragment, 1))
        }

        removeButton = view.findViewById<View>(R.id.btn_remove).apply {
            setOnClickListener(DispatchingClickListener(this@ParkingReminderFragment, 5))
        }

        refreshButton = view.findViewById<View>(R.id.btn_refresh).apply {
            setOnClickListener(ActionClickListener(this@ParkingReminderFragment, 2))
        }

        // Inflated without a parent, so it has no layout params and is not shown in the fragment.
        // Its icon and two text views are what updateMarker hands to AddressMarkerCallback.
        val placeLayout =
            layoutInflater.inflate(R.layout.widget_parking_position, null, false)
        placeIcon = placeLayout.findViewById(android.R.id.icon)
        placeTitleView = placeLayout.findViewById(android.R.id.text1)
        placeSubtitleView = placeLayout.findViewById(android.R.id.text2)
        placeView = placeLayout

        // FrameLayout params are set here because updateContainerMargin casts the map's layout
        // params to that type to change its top margin.
        val mapView = mapView!!
        // The root view must be a ViewGroup for addView.
        mapView.setLayoutParams(FrameLayoutParams(MATCH_PARENT, MATCH_PARENT))
        (getView() as ViewGroup).addView(mapView)

        // Clears any subtitle left by a previous screen; only the title changes with the mode.
        setToolbarSubtitle("")
        val vm = viewModel
        vm.location.observe(viewLifecycleOwner, Observer {
            updateMarker()
        })
        // Mode switch for the whole screen. LiveData delivers the current value on observe, so
        // this runs once right away and applies the initial mode before any user input.
        vm.parkedTime.observe(viewLifecycleOwner, Observer {
            requireActivity().invalidateOptionsMenu()
            // A transparent background in parked mode, opaque white otherwise.
            containerLayout?.setBackgroundColor(if (vm.parkedTime.value != null) Color.TRANSPARENT else Color.WHITE)
            val mapView = this@ParkingReminderFragment.mapView!!
            mapView.getMapAsync(
                ParkingMapModeCallback(vm.parkedTime.value != null, this@ParkingReminderFragment)
            )
            updateMarker()
            updatePlaceView()
            updatePhotoView()
            updatePlaceNoteVisibility()
            updatePickSpotView()
            val title = if (vm.parkedTime.value == null)
                R.string.ttl_remind_parking_lot else R.string.ttl_find_parking_lot
            setToolbarTitle(getString(title))
            updateContainerMargin()
        })
        // Save is enabled only when a location exists, hence the menu invalidation. In parked mode
        // every new position recenters the map, and cameraCentered is kept false. In reminder mode
        // only the first position does. For example, the first device fix recenters and sets
        // cameraCentered to true, and later fixes leave the camera where the user panned it.
        vm.parkingLocation.observe(viewLifecycleOwner, Observer {
            launch {
                requireActivity().invalidateOptionsMenu()
                val mapView = this@ParkingReminderFragment.mapView!!
                val parked = vm.parkedTime.value != null
                val loc = vm.parkingLocation.value
                // While reminding, the camera follows the location only once
                if (loc != null && (parked || !cameraCentered)) {
                    cameraCentered = !parked
                    mapView.getMapAsync(RecenterMapCallback(loc))
                }
                updateMarker()
            }
        })
        vm.noteText.observe(viewLifecycleOwner, Observer {
            updatePlaceView()
        })
        vm.photoText.observe(viewLifecycleOwner, Observer {
            updatePhotoView()
        })
        vm.placeNameText.observe(viewLifecycleOwner, Observer {
            updatePickSpotView()
        })
        // The horizontal divider follows canSaveState: a photo section is shown and at least one
        // of note or place is shown.
        vm.canSaveState.observe(viewLifecycleOwner, Observer {
            horizontalDivider?.visibility = if (it) View.VISIBLE else View.GONE
        })
        // The three section states below feed both the map's top margin and the photo container
        // layout, so each one refreshes both.
        vm.noteEmptyState.observe(viewLifecycleOwner, Observer {
            updateContainerMargin()
            updatePhotoView()
        })
        vm.photoMissingState.observe(viewLifecycleOwner, Observer {
            updateContainerMargin()
            updatePhotoView()
        })
        vm.placeNameEmptyState.observe(viewLifecycleOwner, Observer {
            updateContainerMargin()
            updatePhotoView()
        })
        vm.anyEnabledState.observe(viewLifecycleOwner, Observer {
            updatePlaceNoteVisibility()
        })
        vm.bothEnabledState.observe(viewLifecycleOwner, Observer {
            verticalDivider?.visibility = if (it) View.VISIBLE else View.GONE
        })
        // While reminding, every device fix becomes the selected position. After parking,
        // selectedLocation keeps the saved point and device fixes are ignored here.
        vm.deviceLocation.observe(viewLifecycleOwner, Observer {
            if (vm.parkedTime.value == null) {
                check(vm.parkedTime.value == null)
                vm.selectedLocation.value = it
            }
        })
    }

    /**
     * Dropping every view reference keeps the destroyed view tree from being held. Late callbacks
     * then find null and return early in the update methods.
     */
    override fun onDestroyView() {
        containerLayout = null
        horizontalDivider = null
        verticalDivider = null
        placeNoteContainer = null
        photoView = null
        removeButton = null
        refreshButton = null
        placeView = null
        placeIcon = null
        placeTitleView = null
        placeSubtitleView = null
        pickSpotButton = null
        placeLabel = null
        placeValueView = null
        noticeLabel = null
        noticeInput = null
        noticeButton = null
        capturePhotoButton = null
        placeMarker = null
        cameraCentered = false
        super.onDestroyView()
    }

    /**
     * Only request code 1 is acted on. The location manager is refreshed and updateLocationEnabled
     * re-applies the current permission state to the map.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        launch {
            if (requestCode != 1) {
                return@launch
            }
            getMainActivity().getLocationManager().refresh()
            updateLocationEnabled()
        }
    }

    /**
     * The permission can change while the fragment is paused, so the map's location setting is
     * recomputed on every resume.
     */
    override fun onResume() {
        super.onResume()
        updateLocationEnabled()
    }

    override fun onStart() {
        super.onStart()
        // Requested on every start with the parking explanation text; updateLocationEnabled then
        // reflects whatever is granted at this moment.
        getMainActivity().getPermissionHelper()
            .requestLocationPermission(this, R.string.location_parking_explain)
        updateLocationEnabled()
    }

    override fun onPlaceSelected(fragment: ParkingPlacePickerFragment, placeName: String) {
        val vm = viewModel
        // Picking a place is only valid before parking; check throws IllegalStateException
        // otherwise. A blank name is stored as null, and any other name is trimmed.
        check(vm.parkedTime.value == null)
        vm.placeName.value = placeName.trim().takeIf {
                it -> !it.isEmpty()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture leaves the current photo untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Request code 2 is the one startPhotoCapture uses. The photo is set to null first, so the
        // capture button shows until finishPhoto posts the new file. The target keeps the temp
        // file's name. The old photo is deleted and the temp file copied on the IO dispatcher in
        // viewModelScope, so the copy is not cancelled with the view.
        if (requestCode == 2) {
            val vm = viewModel
            check(vm.parkedTime.value == null)
            val tempPhotoFile = vm.tempPhotoFile
            tempPhotoFile?.let { file ->
                val oldPhotoFile = vm.photo.value
                vm.photo.value = null
                val newPhotoFile = File(file.name)
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.finishPhoto(oldPhotoFile, file, newPhotoFile)
                }
            }
        }
    }

    /**
     * Suspends while the temp file is created on the IO dispatcher. The authority is the package
     * name plus ".fileprovider" and must match a FileProvider declared for the app. The content
     * Uri, not a file path, is what the camera app receives as its output target. Request code 2
     * routes the result to onActivityResult.
     */
    suspend fun startPhotoCapture() {
        val context = requireContext()
        // With EXTRA_OUTPUT the camera writes into the temp file and not a thumbnail.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val authority = context.packageName + ".fileprovider"
        val captureFile = viewModel.createPhotoCaptureFile()
        val uri = FileProvider.getUriForFile(context, authority, captureFile)
        startActivityForResult(intent.putExtra(MediaStore.EXTRA_OUTPUT, uri), 2)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Reminder mode inflates the save menu, with save enabled only once a parking position
        // exists. Parked mode inflates the reminder menu, whose delete and share actions are
        // handled below.
        if (viewModel.parkedTime.value == null) {
            inflater.inflate(R.menu.menu_save, menu)
            val saveItem = menu.findItem(R.id.act_save)
            saveItem?.setEnabled((viewModel.parkingLocation.value) != null)
        } else {
            inflater.inflate(R.menu.menu_parkinglot_reminder, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.act_delete -> launch { deleteParkingData() }
            R.id.act_save -> {
                // Without a selected position nothing is saved and the screen stays, yet true is
                // still returned. Otherwise a Parking is built from the current address lines, the
                // current time, the position, the note, the photo and the place name, and it is
                // stored before leaving the screen.
                val vm = viewModel
                vm.selectedLocation.value?.let { selectedLocation ->
                    val locationAddress = vm.placeLiveData.value
                    val parkingStore = vm.environment.getParkingStore()
                    val parking = Parking(
                        locationAddress?.line1,
                        locationAddress?.line2,
                        Date(),
                        selectedLocation,
                        vm.note.value,
                        vm.photo.value,
                        vm.placeName.value
                    )
                    parkingStore.setParking(parking)
                    requireFragmentManager().popBackStack()
                }
            }

            R.id.act_share -> {
                val vm = viewModel
                // Shares the parking position; the resolved address is passed along and may be
                // null.
                val location = vm.location.value
                vm.parkingLocation.value?.let {
                    shareLocation(it, location, this@ParkingReminderFragment)
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * suspendCoroutine turns the confirmation dialog into a Boolean. The positive button resumes
     * with true; the negative button, or cancelling by back or an outside touch, resumes with
     * false. On confirmation the store is cleared first. The stored photo is deleted on the IO
     * dispatcher, and then every field is reset. Setting parkedAt to null switches the screen back
     * to reminder mode through the parkedTime observer. The selected position then falls back to
     * the current device location.
     */
    private suspend fun deleteParkingData() {
        val context = requireContext()
        val result = suspendCoroutine<Boolean> { continuation ->
            AlertDialog.Builder(context)
                .setMessage(R.string.qst_delete_parking_data)
                .setPositiveButton(R.string.btn_delete) { _, _ -> continuation.resume(true) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> continuation.resume(false) }
                .setOnCancelListener { continuation.resume(false) }.show()
        }
        if (result) {
            val vm = viewModel
            check(vm.parkedTime.value != null)
            val parkingStore = vm.environment.getParkingStore()
            parkingStore.setParking(null)
            vm.photo.value?.let { file ->
                vm.viewModelScope.launch(Dispatchers.IO) { File(vm.environment.getStore().getDir("parkinglot"), file.name).delete() }
            }
            vm.parkedAt.value = null
            vm.selectedLocation.value = null
            vm.note.value = null
            vm.photo.value = null
            vm.placeName.value = null
            vm.selectedLocation.value = vm.deviceLocation.value
        }
    }

    /**
     * A marker needs both a resolved address and a parking position. If either is missing, any
     * existing marker is removed. If the view is gone, the method returns without touching the
     * marker.
     */
    private fun updateMarker() {
        val address = viewModel.location.value
        val location = viewModel.parkingLocation.value
        if (address != null && location != null) {
            val hasParkedData = viewModel.parkedTime.value != null
            val placeIcon = placeIcon ?: return
            val placeTitleView = placeTitleView ?: return
            val placeSubtitleView = placeSubtitleView ?: return
            val mapView = mapView ?: return
            mapView.getMapAsync(
                AddressMarkerCallback(
                    placeIcon, hasParkedData, placeTitleView, address,
                    placeSubtitleView, this, location
                )
            )
        } else {
            placeMarker?.remove()
            placeMarker = null
        }
    }

    /**
     * Returns until all three derived states have a value, which they do after their sources first
     * emit. With a photo, the capture button is replaced by the image. The tag holds the file last
     * loaded, so repeated updates for the same file do not reload it through Picasso. The target
     * is square: 100dp minus the left padding twice. For example, at density 2 with 8px padding it
     * is 200 - 16 = 184px.
     */
    private fun updatePhotoView() {
        val capturePhotoButton = capturePhotoButton ?: return
        val photoView = photoView ?: return
        val removeButton = removeButton ?: return
        val refreshButton = refreshButton ?: return
        val photoContainer = photoView.parent as FrameLayout
        val noNote = viewModel.noteEmptyState.value ?: return
        val noPhoto = viewModel.photoMissingState.value ?: return
        val noPlace = viewModel.placeNameEmptyState.value ?: return
        val hasParkedData = viewModel.parkedTime.value != null
        val photoFile = viewModel.photoText.value

        if (photoFile != null) {
            // Remove and retake are hidden once parked.
            capturePhotoButton.visibility = View.GONE
            photoView.visibility = View.VISIBLE
            removeButton.visibility = if (hasParkedData) View.GONE else View.VISIBLE
            refreshButton.visibility = if (hasParkedData) View.GONE else View.VISIBLE

            if (photoFile != photoView.getTag(R.id.tag_source)) {
                photoView.setTag(R.id.tag_source, photoFile)
                val size = dpToPx(resources, 100f) - photoView.paddingLeft * 2
                getMainActivity().getPicasso().load(
                    File(getMainActivity().getStore().getDir("parkinglot"), photoFile.name)
                ).apply {
                    resize(size, size)
                    fetch()
                }.into(photoView, null)
            }
        } else {
            capturePhotoButton.visibility = View.VISIBLE
            photoView.visibility = View.GONE
            removeButton.visibility = View.GONE
            refreshButton.visibility = View.GONE
        }

        // noPhoto is true unless parked without a photo, so the container is hidden only in that
        // case. It gets 10dp margins only when parked with neither a note nor a place name, that
        // is, when the photo is the only section.
        photoContainer.visibility = if (noPhoto) View.VISIBLE else View.GONE
        if (noPhoto) {
            val params = photoContainer.layoutParams as ViewGroup.MarginLayoutParams
            if (hasParkedData && !noNote && !noPlace) {
                val margin = dpToPx(resources, 10f)
                params.setMargins(margin, margin, margin, margin)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
            photoContainer.setLayoutParams(params)
        }
    }

    private fun updatePlaceNoteVisibility() {
        val container = placeNoteContainer ?: return
        // Shown while at least one of the note or place sections is shown; a null state counts as
        // hidden.
        container.visibility = if (viewModel.anyEnabledState.value == true) View.VISIBLE else View.GONE
    }

    private fun updateLocationEnabled() {
        val mapView = mapView ?: return
        val context = requireContext()
        // Either coarse or fine location permission is enough to enable location on the map.
        val enabled = hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION") ||
                hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
        mapView.getMapAsync(MyLocationCallback(enabled, 1))
    }

    private fun updatePlaceView() {
        val noticeButton = noticeButton ?: return
        val noticeLabel = noticeLabel ?: return
        val noticeInput = noticeInput ?: return
        val noticeContainer = noticeInput.parent as View
        val context = requireContext()
        val rawParkedTime = viewModel.parkedTime.value
        val hasParkedData = rawParkedTime != null
        val note = viewModel.noteText.value ?: ""

        // The note section shows while editing, or when parked with a non-empty note. The label
        // uses the accent colour while editing and the secondary text colour once parked.
        if (!hasParkedData || note.isNotEmpty()) {
            noticeContainer.visibility = View.VISIBLE
            noticeLabel.setTextColor(
                getColorCompat(
                    context,
                    if (hasParkedData) R.color.textSecondary else R.color.accent
                )
            )
            val text = noticeInput.text?.toString()
            // Writing the same text back would fire onTextChanged and move the cursor, so the view
            // is only set when the value really differs from the typed text, trimmed as stored.
            if (note != (text ?: "").trim()) {
                noticeInput.text = note
            }

            // TYPE_NULL makes the field read-only in parked mode and TYPE_CLASS_TEXT makes it
            // editable. Assigning only on change avoids restarting the input connection on every
            // update.
            val inputType = if (hasParkedData) InputType.TYPE_NULL else InputType.TYPE_CLASS_TEXT
            if (inputType != noticeInput.inputType) {
                noticeInput.inputType = inputType
            }
        } else {
            noticeContainer.visibility = View.GONE
        }

        // Parked mode gets a plain white background, so the row shows no touch feedback; editing
        // uses the theme's selectable background.
        if (hasParkedData) {
            noticeButton.setBackgroundColor(Color.WHITE)
        } else {
            noticeButton.background = ThemeDrawables.getSelectableItemBackground(context)
        }
    }

    private fun updatePickSpotView() {
        val pickSpotButton = pickSpotButton ?: return
        val placeLabel = placeLabel ?: return
        val placeValueView = placeValueView ?: return
        val context = requireContext()
        val rawParkedTime = viewModel.parkedTime.value
        val hasParkedData = rawParkedTime != null
        val placeName = viewModel.placeNameText.value ?: ""
        // Same rules as the note section. Here the comparison is not trimmed, since
        // onPlaceSelected already stores a trimmed name.
        if (!hasParkedData || placeName.isNotEmpty()) {
            pickSpotButton.visibility = View.VISIBLE
            placeLabel.setTextColor(
                getColorCompat(
                    context,
                    if (hasParkedData) R.color.textSecondary else R.color.accent
                )
            )
            val text = placeValueView.text?.toString()
            if (placeName != (text ?: "")) {
                placeValueView.text = placeName
            }
        } else {
            pickSpotButton.visibility = View.GONE
        }

        if (hasParkedData) {
            pickSpotButton.setBackgroundColor(Color.WHITE)
        } else {
            pickSpotButton.background = ThemeDrawables.getSelectableItemBackground(context)
        }
        // The picker opens only before parking (its click listener refuses it after).
        pickSpotButton.isClickable = !hasParkedData
    }

    /**
     * Returns until all three derived states exist. The map's top margin is the action bar height,
     * plus 100dp unless hasBottomSectionVisible holds. That needs parked mode, with either no
     * photo or neither note nor place, and at least one of note or place missing. For example,
     * parked with no photo, a note and no place gives true, so only the action bar height is used.
     * Reminder mode, or parked with photo, note and place, gives the extra 100dp.
     */
    private fun updateContainerMargin() {
        val mapView = mapView ?: return
        val parkedTime = viewModel.parkedTime.value != null
        val noNote = viewModel.noteEmptyState.value ?: return
        val noPhoto = viewModel.photoMissingState.value ?: return
        val noPlace = viewModel.placeNameEmptyState.value ?: return
        val params: FrameLayout.LayoutParams = mapView.layoutParams as FrameLayoutParams
        val hasBottomSectionVisible =
            (parkedTime && ((!noPhoto || (!noNote && !noPlace)) && (!noNote || !noPlace)))
        params.topMargin = if (hasBottomSectionVisible) {
            getActionBarSize(resources)
        } else {
            getActionBarSize(resources) + dpToPx(mapView.context.resources, 100f)
        }
        mapView.layoutParams = params
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. deviceLocation must
     * come before init, because SavedPlaceLiveData subscribes to it. The distinct and mediator
     * properties must come after init, because they read the MutableLiveData it assigns. The saved
     * Parking is read once, at construction.
     */
    class ParkingReminderModel(
        internal val environment: ComponentProvider
    ) : ViewModel() {

        /**
         * Current camera target. It is replaced and deleted by the next createPhotoCaptureFile,
         * and deleted in onCleared. After a capture is copied it stays in place until one of those
         * happens.
         */
        var tempPhotoFile: File? = null

        val deviceLocation: LiveData<LatLngPoint> =
            environment.getLocationManager().currentLocation

        /**
         * Non-null means a parking is saved; through parkedTime this is what every mode check in
         * the fragment reads.
         */
        val parkedAt: MutableLiveData<Date?>
        val selectedLocation: MutableLiveData<LatLngPoint?>
        val note: MutableLiveData<String?>
        @JvmField val photo: MutableLiveData<File?>
        val placeName: MutableLiveData<String?>

        val placeLiveData: SavedPlaceLiveData

        init {
            val parking = environment.getParkingStore().getParking()
            parkedAt = MutableLiveData<Date?>(parking?.date)
            selectedLocation = MutableLiveData<LatLngPoint?>(parking?.location)
            note = MutableLiveData<String?>(parking?.note)
            photo = MutableLiveData<File?>(parking?.photoFile)
            placeName = MutableLiveData<String?>(parking?.place)
            placeLiveData = SavedPlaceLiveData(parking, this)
        }

        /**
         * The derived states and the fragment's observers read these distinct wrappers rather than
         * the mutable sources.
         */
        val location = distinctValues(placeLiveData)
        @JvmField val parkedTime = distinctValues(parkedAt)
        val parkingLocation = distinctValues(selectedLocation)
        val noteText = distinctValues(note)
        @JvmField val photoText = distinctValues(photo)
        val placeNameText = distinctValues(placeName)

        /**
         * True when not parked, or when parked with a non-empty note. For example, parked with a
         * null note gives false. The value starts null, so the first computation always sets it,
         * and later ones notify observers only on an actual change.
         */
        val noteEmptyState: LiveData<Boolean> =
            object : MediatorLiveData<Boolean>(),
                Observer<Any?> {

                init {
                    this.addSource(parkedTime, this)
                    this.addSource(noteText, this)
                }

                override fun onChanged(o: Any?) {
                    val hasParked = parkedTime.value != null
                    val hasNoteText = noteText.value?.isNotEmpty() ?: false
                    val state = !hasParked || hasNoteText
                    if (state != value) {
                        value = state
                    }
                }
            }

        /**
         * False only when parked without a photo. Reminder mode is always true, so the photo area
         * stays available for capturing.
         */
        val photoMissingState: LiveData<Boolean> =
            object : MediatorLiveData<Boolean>(),
                Observer<Any?> {

                init {
                    this.addSource(parkedTime, this)
                    this.addSource(photoText, this)
                }

                override fun onChanged(o: Any?) {
                    val state = !(parkedTime.value != null && photoText.value == null)
                    if (state != value) {
                        value = state
                    }
                }
            }

        /**
         * Same rule as the note state: false only when parked with an empty or null place name.
         */
        val placeNameEmptyState: LiveData<Boolean> =
            object : MediatorLiveData<Boolean>(),
                Observer<Any?> {

                init {
                    this.addSource(parkedTime, this)
                    this.addSource(placeNameText, this)
                }

                override fun onChanged(o: Any?) {
                    val hasParked = parkedTime.value != null
                    val hasPlaceNameText = placeNameText.value?.isNotEmpty() ?: false
                    val state = !hasParked || hasPlaceNameText
                    if (state != value) {
                        value = state
                    }
                }
            }

        /**
         * True if the note or the place section is shown; a state that has not yet emitted counts
         * as false.
         */
        val anyEnabledState: LiveData<Boolean> =
            object : MediatorLiveData<Boolean>(),
                Observer<Any?> {

                init {
                    this.addSource(noteEmptyState, this)
                    this.addSource(placeNameEmptyState, this)
                }

                override fun onChanged(o: Any?) {
                    val state = noteEmptyState.value == true ||
                            placeNameEmptyState.value == true
                    if (state != value) {
                        value = state
                    }
                }
            }

        /**
         * True when the photo area is shown and at least one of note or place is shown. For
         * example, parked with a photo and a note but no place gives true.
         */
        val canSaveState: LiveData<Boolean> =
            object : MediatorLiveData<Boolean>(),
                Observer<Any?> {

                init {
                    this.addSource(photoMissingState, this)
                    this.addSource(noteEmptyState, this)
                    this.addSource(placeNameEmptyState, this)
                }

                override fun onChanged(o: Any?) {
                    val state = photoMissingState.value == true &&
                            (noteEmptyState.value == true || placeNameEmptyState.value == true)
                    if (state != value) {
                        value = state
                    }
                }
            }

        /**
         * True only when both the note and the place sections are shown; the fragment uses it for
         * the vertical divider between them.
         */
        val bothEnabledState: LiveData<Boolean> =
            object : MediatorLiveData<Boolean>(),
                Observer<Any?> {

                init {
                    this.addSource(noteEmptyState, this)
                    this.addSource(placeNameEmptyState, this)
                }

                override fun onChanged(o: Any?) {
                    val state = noteEmptyState.value == true &&
                            placeNameEmptyState.value == true
                    if (state != value) {
                        value = state
                    }
                }
            }

        /**
         * The file is created on the IO dispatcher in the app's external Pictures directory. Its
         * name is the prefix, the current millis, and a unique suffix from createTempFile. If that
         * directory is null, createTempFile falls back to the system temp directory. The previous
         * temp file is deleted only after the new one exists.
         */
        internal suspend fun createPhotoCaptureFile(): File {
            return withContext(Dispatchers.IO) {
                File.createTempFile(
                    "parking-reminder-" +
                            System.currentTimeMillis() + "-", ".jpg",
                    environment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
            }.also {
                tempPhotoFile?.delete()
                tempPhotoFile = it
            }
        }

        // Stores the captured photo under the given name in the parking lot directory
        internal suspend fun finishPhoto(
            oldPhotoFile: File?, newPhotoFile: File, photoFile: File
        ) {
            // newPhotoFile is the camera's temp file and photoFile supplies only the target name.
            // The old stored photo is deleted before the copy, and the copy overwrites any file
            // with the same name. postValue is used because this runs on the IO dispatcher.
            val directory = environment.getStore().getDir("parkinglot")
            if (oldPhotoFile != null) {
                File(directory, oldPhotoFile.name).delete()
            }
            newPhotoFile.copyTo(File(directory, photoFile.name), true)
            photo.postValue(photoFile)
        }

        /**
         * Deletes a capture target that was never copied, or one whose copy is already stored in
         * the parking lot directory.
         */
        override fun onCleared() {
            tempPhotoFile?.delete()
            tempPhotoFile = null
        }

        /**
         * Initial value comes from the saved address lines. A non-empty line1 is required, and a
         * blank line2 becomes null. For example, ("Main St 1", "") becomes LocationAddress("Main
         * St 1", null), and an empty line1 gives null. As a MediatorLiveData it receives device
         * fixes only while it has active observers.
         */
        class SavedPlaceLiveData(
            parking: Parking?,
            private val model: ParkingReminderModel
        ) :
            MediatorLiveData<LocationAddress?>(),
            Observer<LatLngPoint> {

            init {
                this.value = parking?.let { saved ->
                    val addressLine1 = saved.addressLine1
                    val addressLine2 = saved.addressLine2
                    if (!addressLine1.isNullOrEmpty()) {
                        return@let LocationAddress(
                            addressLine1,
                            if (!addressLine2.isNullOrEmpty()) addressLine2 else null
                        )
                    }
                    null
                }
                this.addSource(model.deviceLocation, this)
            }

            /**
             * Reverse-geocodes each device fix in viewModelScope while not parked. Once parkedAt
             * is set, fixes are ignored, so the saved address remains the value.
             */
            override fun onChanged(deviceLocation: LatLngPoint) {
                if (model.parkedAt.value == null) {
                    model.viewModelScope.launch {
                        value = model.environment.getLocationManager()
                            .findAddressForLocation(deviceLocation)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT = 0

        /** Entry points of the Java continuations CapturePhotoContinuation and ClearParkingContinuation. */
        @JvmStatic
        suspend fun startPhotoCapture(owner: ParkingReminderFragment) = owner.startPhotoCapture()

        /**
         * deleteParkingData is private, so Java callers reach it only through this companion,
         * which can access private members of the enclosing class.
         */
        @JvmStatic
        suspend fun deleteParkingData(owner: ParkingReminderFragment) = owner.deleteParkingData()
    }

    /** The screen's view model, for the Java click handlers. */
    fun getModel(): ParkingReminderModel = viewModel
}
