/*
 * Groups stateless helpers for the claim form screens: parseClaimForm turns a JSON form definition
 * into an InsuranceRequest, and toJson writes one back under the same keys, so the two must change
 * together. normalizeFormValue maps raw form entries (strings, booleans, lists of maps,
 * epoch-second numbers) to the values the form uses. The other helpers set fragment transition
 * animations, resolve colors and permissions against a Context, escape bytes into a quoted-string
 * form, and build empty holders and value maps. The object keeps only constant fields and no
 * mutable state, so calls can come in any order.
 */
package app.support

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import androidx.fragment.app.FragmentTransaction
import app.AMVServiceApplication
import app.base.ContextHolder
import app.claim.ComponentProvider
import app.claim.FormValues
import app.claim.InsuranceRequest
import app.claim.InsuranceType
import app.claim.ParcelableValueMap
import app.claim.StringHolder
import app.util.AppHelper
import app.style.FormSchemas
import json.JsonObject
import json.JsonParser
import json.JsonWriter
import kotlinx.serialization.descriptors.SerialDescriptor
import widgetlabs.amv.service.R
import java.util.Date
import java.util.concurrent.CancellationException

object ClaimFormUtils : javax.inject.Provider<Any> {
    val RESUME_TOKEN = Symbol("RESUME_TOKEN")

    /**
     * Positions in this array are the indices of the matching values when the attributes are read
     * as styled attributes, so inserting or reordering entries shifts every later index.
     */
    val RECYCLER_VIEW_ATTRS = intArrayOf(
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
        R.attr.fastScrollEnabled,
        R.attr.fastScrollHorizontalThumbDrawable,
        R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
        R.attr.fastScrollVerticalTrackDrawable,
        R.attr.layoutManager,
            R.attr.reverseLayout,
        R.attr.spanCount,
        R.attr.stackFromEnd
    )

    /**
     * A shared zero-length descriptor array, so callers must not write to it or expect a fresh
     * instance.
     */
    val EMPTY_ARRAY: Array<SerialDescriptor> = emptyArray()

    /**
     * Every entry of "sections" must be a JSON object, or the cast throws. The "shortName" value
     * is stored as the request's shortName, and toJson writes it back under the same key.
     */
    @JvmStatic
    fun parseClaimForm(json: String): InsuranceRequest {
        // The keys map to constructor arguments by position: apiEndpointName, apiFormName, kind
        // (resolved through the InsuranceType factory), name, the sections, then shortName.
        val root = JsonParser().parse(json)

        val title = root.getString("apiEndpointName")
        val subtitle = root.getString("apiFormName")
        val type = InsuranceType.InsuranceTypeFactory.fromKey(root.getString("kind"))
        val reference = root.getString("name")
        // Sections keep their JSON order, and each becomes an Item whose fields come from
        // AppHelper.parseFormFields over the whole section object and whose label is its title.
        val items = root.getJsonArray("sections")
            .map { section ->
                section as JsonObject
                InsuranceRequest.Item (
                    AppHelper.parseFormFields(section),
                    section.getString("title")
                ) }

        val note = root.getString("shortName")

        return InsuranceRequest(
            title,
            subtitle,
            type,
            reference,
            items,
            note
        )
    }

    @JvmStatic
    fun FragmentTransaction.setSlideAnimations() {
        // The enter and exit animations slide in from the right and out to the left, and the pop
        // pair reverses this for back navigation.
        setCustomAnimations(
            R.anim.slide_right_in, R.anim.slide_left_out,
            R.anim.slide_left_in, R.anim.slide_right_out)
    }

    @JvmStatic
    fun FragmentTransaction.setPopBottomAnimations() {
        // A zero resource means no animation, so only the incoming fragment rises on commit and
        // drops on pop while the other one changes without motion.
        setCustomAnimations(
            R.anim.pop_bottom_in, 0,
            R.anim.drop_bottom_out, 0)
    }

    @JvmStatic
    fun getColorCompat(context: Context, resId: Int): Int {
        return context.run {
            // Resolves the color against the context's own theme, so theme-dependent colors follow
            // the caller's theme.
            resources.getColor(resId, theme)
        }
    }

    @JvmStatic
    fun normalizeFormValue(value: Any): Any? {
        // Empty strings become null, as do lists with no Map entries. A list keeps only its Map
        // elements, each wrapped in FormValues. Numbers are truncated to whole seconds before
        // scaling, so 1.9 becomes 1 and then 1000 ms. Any other type, such as a bare Map, throws
        // IllegalStateException through error().
        return when (value) {
            is String -> value.ifEmpty { null }
            is Boolean -> value
            is List<*> -> (value.mapNotNull { it as? Map<*, *> }.map { FormValues(it, null, 6) })
                .ifEmpty { null }
            // form dates arrive as seconds since the epoch
            is Number -> Date(value.toLong() * 1000L)
            else -> error(
                "Cannot parse form value of ${value::class}: $value")
        }
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        // Checks this process's own pid and uid, so the answer is about this app and not about
        // some other caller.
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Writes the same keys parseClaimForm reads, with each section's fields rebuilt from its
     * form.
     */
    @JvmStatic
    fun InsuranceRequest.toJson(): String {
        val writer = JsonWriter()
        val builder = StringBuilder(1024)
        writer.writeValue(builder, 0, mapOf(
            "apiEndpointName" to apiEndpointName,
            "apiFormName" to apiFormName,
            "kind" to type.key,
            "name" to name,
            "sections" to items.map { item -> mapOf(
                "fields" to FormSchemas.buildFieldSchemas(item.form),
                "title" to item.label
            ) },
            "shortName" to shortName
        ))
        return builder.toString()
    }

    /**
     * Escapes bytes one at a time into a C-style quoted form: named escapes first, printable ASCII
     * as it is, and every other byte in octal. Bytes are signed, so 0x80 arrives as -128, yet the
     * shifts and masks still yield the digits 2, 0, 0, giving \200, and 0xFF gives \377.
     */
    fun ByteArray.escapeQuoted(): String {
        val builder = StringBuilder(size)
        for (index in 0 until size) {
            val code = this[index].toInt()
            when (code) {
                '\''.code -> builder.append("\\\'")
                '\"'.code -> builder.append("\\\"")
                '\\'.code -> builder.append("\\\\")
                '\n'.code -> builder.append("\\n")
                '\b'.code -> builder.append("\\b")
                '\r'.code -> builder.append("\\r")
                0x07 -> builder.append("\\a")
                0x0C -> builder.append("\\f")
                '\t'.code -> builder.append("\\t")
                0x0B -> builder.append("\\v")
                else -> {
                    // 0x7F falls outside this range and is therefore written as \177.
                    if (code in 0x20..0x7e) {
                        builder.append(code.toChar())
                    } else {
                        // other bytes are written as a three-digit octal escape
                        builder.append('\\')
                        // Masking the top digit to two bits keeps it in the range 0 to 3, so the
                        // three digits cover exactly eight bits.
                        builder.append('0' + ((code ushr 6) and 0x3))
                        builder.append('0' + ((code ushr 3) and 0x7))
                        builder.append('0' + (code and 0x7))
                    }
                }
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun ContextHolder.resolveRepository(): ComponentProvider =
        AMVServiceApplication.EnvironmentLookup.requireEnvironment(context)

    /**
     * The cast selects the constructor overload that takes a nullable String, so the holder starts
     * with no value.
     */
    fun emptyStringHolder(): StringHolder = StringHolder(null as String?)

    /** New empty, writable form values. */
    @JvmStatic
    fun createDefault(): ParcelableValueMap = ParcelableValueMap(LinkedHashMap<String, Any>())

    /**
     * Returns the same fixed string on every call and creates nothing.
     */
    override fun get(): Any {
        return "com.google.android.datatransport.events"
    }
}
