package app.widget

import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Layout params for a full-width row of a vertical LinearLayout.
 */
class ItemLayoutParams(height: Int = ViewGroup.LayoutParams.MATCH_PARENT) :
    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
