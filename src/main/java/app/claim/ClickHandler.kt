/*
 * One click listener serves several screens: kind selects an action, and target is cast to the
 * type that action needs, so a mismatched pair throws ClassCastException only when the view is
 * clicked. Kinds 0 to 5 are matched explicitly, and every other value falls through to the
 * pin-code branch.
 */
package app.claim

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.LaunchScreenActivity
import app.PincodeActivity
import app.util.AppHelper
import kotlinx.coroutines.launch
import widgetlabs.amv.service.R

class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The parent fragment must implement ClaimHost, or the cast fails.
                target as ClaimPhotosFragment
                (target.parentFragment as ClaimHost).showNextPage(target)
            }

            1 -> {
                target as ClaimSectionFragment
                val viewModel = target.viewModel
                // check throws IllegalStateException when savedState has no value yet or
                // mutableCopy returns null. Only after it passes is the state replaced with the
                // empty map and pendingCount reset to 0.
                check(viewModel.savedState.value?.mutableCopy() != null) {
                    "Cannot set a value before initial values have been loaded"
                }
                viewModel.savedState.value = EmptyValueMap.INSTANCE

                target.viewModel.pendingCount = 0
            }

            2 -> {
                val activity = target as FragmentActivity
                AppHelper.openLinkedScreen(
                    "amv:terms",
                    activity
                )
            }

            3 -> {
                target as ClaimsFragment
                val context = target.requireContext()
                try {
                    val res = context.resources
                    // ACTION_DIAL only fills the number into a dialer, so no call permission is
                    // needed. If no app handles the intent, startActivity throws and a long toast
                    // is shown instead.
                    context.startActivity(
                        Intent(Intent.ACTION_DIAL).setData(
                            Uri.parse(
                                "tel:${res.getString(R.string.legal_center_phone_number_call)}"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.error_no_phone_app, Toast.LENGTH_LONG)
                        .show()
                }
            }

            4 -> {
                target as DocumentsFragment
                // launch starts a coroutine on the fragment, and requestCamera runs inside it.
                target.launch {
                    target.requestCamera()
                }
            }

            5 -> {
                target as LaunchScreenActivity
                val biometricPromptHelper = (target.lazyEnvironment.value as ComponentProvider).biometricPromptHelper
                @Suppress("UNCHECKED_CAST") biometricPromptHelper.authenticate(target, UnlockNavigator(target) as (Boolean) -> Unit)
            }

            else -> {
                target as PincodeActivity
                target.apply {
                    val entries = textPinCode.text
                    // Works as a backspace: "1234" becomes "123". Null or empty text is left
                    // untouched, so subSequence never gets an end index of -1.
                    if (!entries.isNullOrEmpty()) {
                        val index = entries.length - 1
                        textPinCode.text = entries.subSequence(0, index)
                    }
                }
            }
        }
    }
}
