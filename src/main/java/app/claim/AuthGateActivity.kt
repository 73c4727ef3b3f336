/*
 * Overlays a lock view on a subclass's screen whenever a PIN is stored and the unlocked flag is
 * false. The flag comes from saved state, the launching intent's "unlocked" extra or a returned
 * result, and onStop clears it unless this activity has just started another one. So leaving the
 * app re-locks the screen, while moving between the app's own screens does not. Every
 * startActivity variant sets awaitingResult, which onStart and onStop read to tell these cases
 * apart.
 */
package app.claim

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import android.widget.FrameLayout.LayoutParams as FrameLayoutParams
import widgetlabs.amv.service.R

abstract class AuthGateActivity : AppCompatActivity() {
    @JvmField protected var contentView: View? = null
    @JvmField protected var unlocked = false
    private var awaitingResult = false

    /**
     * Assumes the first child of the content root is a FrameLayout; any other layout fails the
     * cast.
     */
    protected fun getContentFrame(): FrameLayout {
        return (findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) as FrameLayout

    }

    /**
     * Subclasses supply the lock view; it must contain a view with id btn_unlock, which onStart
     * wires up.
     */
    protected abstract fun createContentView(): View

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.run {
            // Only a result that carries the extra changes the flag; any other result leaves it as
            // it was.
            if (hasExtra("unlocked")) {
                Log.d("AUTH", "data.hasExtra(Extras.EXTRA_UNLOCKED) is ${hasExtra("unlocked")}")
                unlocked = getBooleanExtra("unlocked", false)
            }
        }
    }

    override fun onBackPressed() {
        // prevent the activity from being exited
        // automatically if we are locking the view
        if (contentView != null) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent extra, so a recreated activity keeps its own lock
        // state; with neither, it starts locked.
        unlocked = when {
            savedInstanceState != null && savedInstanceState.containsKey("unlocked") -> savedInstanceState.getBoolean(
                "unlocked"
            )
            else -> intent.getBooleanExtra("unlocked", false)
        }

        awaitingResult = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("unlocked", unlocked)
    }

    override fun onStart() {
        super.onStart()
        Log.d("AUTH", "onStart unlocked is $unlocked")

        // Coming back, already unlocked, from an activity this one started: skip the overlay and
        // clear the flag.
        if (awaitingResult && unlocked) {
            awaitingResult = false
            return
        }
        if (!unlocked && app.AMVServiceApplication.EnvironmentLookup.requireEnvironment(this).pinStore.hasPin() && contentView == null) {
            val contentView = createContentView()
            // A view that already has a parent is not added again, since addView would throw for
            // it.
            if (contentView.parent != null) return
            contentView.findViewById<View>(R.id.btn_unlock).setOnClickListener(
                DispatchingClickListener(
                    this,
                    0
                )
            )
            getContentFrame().addView(contentView, FrameLayoutParams(FrameLayoutParams.MATCH_PARENT, FrameLayoutParams.MATCH_PARENT))
            // Keeping the reference blocks the back button and stops onStart from adding a second
            // overlay.
            this.contentView = contentView
        }
    }

    override fun onStop() {
        super.onStop()
        // only re-lock the view if we have not made a request to another activity
        if (unlocked && !awaitingResult) {
            unlocked = false
        }
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        awaitingResult = true
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        awaitingResult = true
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        awaitingResult = true
    }

}
