/*
 * Kotlin helpers for views: detaching a view from its parent, and converting dp to pixels.
 */
package app.view

import android.content.res.Resources
import android.view.View
import kotlin.math.roundToInt

/**
 * Takes the view out of its parent so that it can be placed elsewhere, e.g. inside a list.
 */
fun View.detachFromParent() {
    ViewDetachUtils.detachFromParent(this)
}

/**
 * Density-independent pixels to whole pixels of this screen, e.g. 10 dp are 30 px at density 3.
 */
fun dpToPx(resources: Resources, dp: Float): Int = (dp * resources.displayMetrics.density).roundToInt()
