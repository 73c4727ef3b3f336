/*
 * Acts on the outcome of a claim submission. Success goes straight to the fragment's submitClaim.
 * Failure shows a dialog whose retry button calls the fragment's submit again and whose cancel
 * button only closes the dialog.
 */
package app.claim

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import widgetlabs.amv.service.R

/**
 * On success runs submitClaim to save the claim and show the closing dialogs; on failure offers a
 * retry.
 */
internal class SubmissionResultHandler(
        private val success: Boolean,
        private val fragment: ClaimSubmissionFragment
) {

    suspend fun execute() {
        if (success) {
            fragment.submitClaim()
        } else {
            // requireContext throws if the fragment is no longer attached when the result arrives.
            val context = fragment.requireContext()
            AlertDialog.Builder(context).apply {
                setTitle(R.string.err_sending_claim_failed)
                setPositiveButton(R.string.btn_retry, RetryListener(fragment))
                // Cancel closes the dialog and does nothing more. The claim stays unsent.
                setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            }.show()
        }
    }

    private class RetryListener(private val parent: ClaimSubmissionFragment): DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // A retry runs the full submit again, including the required field check and a new
            // service start.
            parent.submit()
        }
    }
}
