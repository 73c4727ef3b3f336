/*
 * Shows a masked PIN pad whose title depends on a Mode taken from the launching intent; when no
 * mode extra is given, it defaults to unlock. All ten digit buttons share one ClickDispatcher, and
 * the remove button gets its own ClickHandler, both constructed with this activity.
 */
package app

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView

import widgetlabs.amv.service.R

import app.claim.ClickDispatcher
import app.claim.ClickHandler

import androidx.appcompat.app.AppCompatActivity

class PincodeActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    enum class Mode {
        // enable pincode
        enable,

        // unlock by pincode
        unlock,

        // edit pincode
        edit
    }

    /**
     * Exposed as plain JVM fields without getters or setters, so Java code can read and assign
     * them directly.
     */
    @JvmField var firstPin: String? = null
    /**
     * The lateinit properties are set in onCreate, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mode: Mode
    lateinit var textTitle: TextView
    lateinit var textPinCode: TextView
    @JvmField var pinChangeStarted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pincode)

        mode = if (intent.hasExtra("mode")) {
            // The cast throws if the extra is present but null or not a Mode.
            intent.getSerializableExtra("mode") as Mode
        } else {
            Mode.unlock
        }

        textPinCode = findViewById(android.R.id.input)
        textPinCode.transformationMethod = PasswordTransformationMethod.getInstance()

        // One listener instance serves all ten digit buttons.
        val listener = ClickDispatcher(this, 3)

        arrayOf<View>(
            findViewById(R.id.btn_number_0),
            findViewById(R.id.btn_number_1),
            findViewById(R.id.btn_number_2),
            findViewById(R.id.btn_number_3),
            findViewById(R.id.btn_number_4),
            findViewById(R.id.btn_number_5),
            findViewById(R.id.btn_number_6),
            findViewById(R.id.btn_number_7),
            findViewById(R.id.btn_number_8),
            findViewById(R.id.btn_number_9)
        ).forEach { it.setOnClickListener(listener) }

        findViewById<View>(R.id.btn_remove).setOnClickListener(ClickHandler(this, 6))

        textTitle = findViewById(android.R.id.title)
        when (mode) {
            Mode.unlock -> textTitle.setText(R.string.ttl_enter_pincode)
            Mode.enable -> textTitle.setText(R.string.ttl_enter_new_pincode)
            Mode.edit -> textTitle.setText(R.string.ttl_enter_current_pincode)
        }
    }

    /**
     * Clears only the shown input; firstPin and pinChangeStarted stay unchanged.
     */
    fun resetInput() {
        textPinCode.text = ""
    }

}
