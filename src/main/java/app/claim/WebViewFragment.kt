/*
 * Base for screens whose WebView outlives the fragment's view. The WebView is created once and
 * attached to the root frame of each new view. It is detached again in onDestroyView and destroyed
 * only with the fragment itself. Subclasses can read hasWebView to learn whether the WebView came
 * over from an earlier view, and can cover it with a loading overlay through setLoading.
 */
package app.claim

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.FrameLayout.LayoutParams as SizedLayoutParams
import widgetlabs.amv.service.R

abstract class WebViewFragment : ScopedFragment() {

	private var loadingOverlay: FrameLayout? = null
	@JvmField var webView: WebView? = null

	lateinit var rootView: FrameLayout

	@JvmField var hasWebView = false

	/**
	 * Repeated calls are harmless: showing while the overlay exists, or hiding while it is absent,
	 * does nothing. The overlay goes into rootView, so onViewCreated must have run.
	 */
	fun setLoading(show: Boolean) {
		when {
			// if we're loading and the overlay view is not present, then display it
			show && loadingOverlay == null -> {
				val overlay = FrameLayout(context!!).apply {
					layoutParams = SizedLayoutParams(MATCH_PARENT, MATCH_PARENT)
					setBackgroundColor(Color.WHITE)
					val margins = this@WebViewFragment.resources.getDimensionPixelSize(R.dimen.material_list_icon_size)
					// The progress bar's side is 1.5 times the list icon size; for example, 40 px
					// gives 60 px.
					val px = (margins * 1.5).toInt()
					ProgressBar(this@WebViewFragment.context).apply {
						isIndeterminate = true
						val lp = SizedLayoutParams(px, px).apply {
							gravity = Gravity.CENTER
						}
						layoutParams = lp
					}.run {
						addView(this)
					}
				}
				loadingOverlay = overlay
				rootView.addView(overlay)
			}

			// if we're not loading and the overlay is being displayed, then hide it
			!show && loadingOverlay != null -> {
				rootView.removeView(loadingOverlay!!)
				loadingOverlay = null
			}
		}
	}

	final override fun onCreateView(inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_webview, container, false)
		// This is read before any WebView is created, so true means the WebView was kept from an
		// earlier view of this fragment.
		hasWebView = webView != null
		// A new WebView is made only when there is a container, using the container's context.
		if (webView == null && container != null) {
			webView = WebView(container.context).apply {
				layoutParams = SizedLayoutParams(MATCH_PARENT, MATCH_PARENT)
			}
		}
		return view
	}

	override fun onDestroyView() {
		super.onDestroyView()
		webView?.run {
			val lp = SizedLayoutParams(MATCH_PARENT, MATCH_PARENT)
			val parent = parent as ViewManager?
			if (parent != null) {
				parent.removeView(this)
				layoutParams = lp
			}
		}
	}

	/**
	 * Destroying here rather than in onDestroyView keeps the page alive across view recreation.
	 * The method is final, so subclasses cannot skip this step.
	 */
	final override fun onDestroy() {
		super.onDestroy()
		webView?.run {
			destroy()
		}
		webView = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		rootView = view.findViewById<View>(R.id.root) as FrameLayout
		webView!!.run {
			// The parent check skips a WebView that is already attached, since adding a view that
			// has a parent throws.
			if (parent == null) {
				this@WebViewFragment.rootView.addView(this)
			}
		}
	}

}
