package app.claim

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import app.PincodeActivity
import app.util.setToolbarTitle
import widgetlabs.amv.service.R

class EditPincodeFragment : ScopedFragment() {
    companion object {
        const val STABILITY = 0
    }

    /**
     * Assigned in onViewCreated. Reading it before then throws.
     */
    lateinit var togglePassLock: Switch

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edit_pincode, container, false)
        return view
    }

    /**
     * onViewCreated runs before onStart, so togglePassLock is already assigned here.
     */
    override fun onStart() {
        super.onStart()
        // Read on every start so the switch reflects changes made while the fragment was stopped.
        val isPasscodeEnabled = getMainActivity().pinStore.hasPin()
        // Detach the listener while syncing the switch with the stored state
        togglePassLock.setOnCheckedChangeListener(null)
        togglePassLock.isChecked = isPasscodeEnabled
        // Attached only after syncing, so PinLockToggleListener reacts to user taps only.
        togglePassLock.setOnCheckedChangeListener(PinLockToggleListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(R.string.btn_access_security)
        val root = view as FrameLayout
        val editPasscodeButton: View = view.findViewById(R.id.lyt_btn_edit_passcode)
        val pinLockLabel = view.findViewById<View>(R.id.txt_pin_lock) as TextView
        togglePassLock = view.findViewById<View>(R.id.tgl_pin_lock) as Switch
        // The edit button opens the PIN screen in edit mode; its "unlocked" result goes to AuthGateActivity.
        editPasscodeButton.setOnClickListener {
            requireActivity().startActivityForResult(Intent(requireContext(), PincodeActivity::class.java).putExtra("mode", PincodeActivity.Mode.edit), 0)
        }
    }
}
