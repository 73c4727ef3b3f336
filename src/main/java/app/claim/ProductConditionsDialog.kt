/*
 * Dialog fragment that builds an AlertDialog around a new WebView loading the about page with the
 * terms anchor; the OK button only closes it.
 */
package app.claim

import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import widgetlabs.amv.service.R

/**
 * Shows the product conditions: the terms section of the about page.
 */
class ProductConditionsDialog : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // A new WebView is made on every onCreateDialog, after rotation too, so the page loads
        // again each time.
        val webView = WebView(context)
        // The URL resource must not carry its own fragment, since "#terms" is appended as is.
        webView.loadUrl(getString(R.string.amv_about_us_url) + "#terms")
        return AlertDialog.Builder(context)
            .setTitle(R.string.lbl_agb)
            .setView(webView)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
