/*
 * Static helpers for an Android claims app: routing link strings to full-screen fragments, parsing
 * a JSON form description into a FormSchema, stream copying and closing, nested map-state bundles,
 * and a DNS lookup for OkHttp. One singleton implements OkHttp's Dns, a javax.inject Provider and
 * FieldMapper, so it can be passed where any of those is expected. The only state is the
 * CONDITION_FALSE symbol. Otherwise each method depends only on its arguments. The map-state
 * methods share one layout: parcelables are stored under their own name inside a nested Bundle
 * kept under "map_state".
 */
package app.util

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import app.claim.ClaimsFragment
import app.claim.Claim
import app.claim.DocumentsFragment
import app.claim.FormSchema
import app.claim.FragmentViewModelFactory
import app.claim.ProfileFragment
import app.claim.ViewModelStoreProducer
import app.claim.WebFragment
import app.executor.ExecutorWrapper
import app.mapping.FieldMapper
import app.support.ClaimFormUtils
import app.support.Symbol
import com.google.android.material.shape.ShapePath
import json.JsonObject
import logging.FLog
import okhttp3.Dns
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlin.reflect.KClass
import widgetlabs.amv.service.R

object AppHelper : Dns, Provider<Any>, FieldMapper {
    @JvmField
    val CONDITION_FALSE = Symbol("CONDITION_FALSE")

    /**
     * Draws a straight edge of the given length along the x axis.
     */
    fun drawStraightEdge(length: Float, offset: Float, fraction: Float, path: ShapePath) {
        // lineTo appends a segment from the path's current end point to (length, 0), so the edge
        // starts wherever the previous segment ended.
        path.lineTo(length, 0f)
    }

    /**
     * Throws if value is null or not a Claim.
     */
    override fun apply(value: Any?): Any? {
        return (value as Claim).values
    }

    override fun get(): Any {
        // Every call builds a new single-thread executor, so callers get separate worker threads
        // rather than a shared one.
        return ExecutorWrapper(Executors.newSingleThreadExecutor())
    }

    @JvmStatic
    fun openLinkedScreen(value: String, fragmentActivity: FragmentActivity) {
        // The link is split on every colon, and only the second part selects the screen:
        // "app:profile" and "x:profile:extra" both open the profile. A value with no colon gives a
        // one-element list, and nodes[1] then throws IndexOutOfBoundsException.
        val nodes = value.split(":")
        when(nodes[1]){
            "documents"->{

                with(fragmentActivity) {
                    supportFragmentManager.beginTransaction().apply {
                        // Runs ClaimFormUtils' setSlideAnimations with ClaimFormUtils as the
                        // receiver scope, on the open transaction, before the replace it should
                        // affect.
                        with(ClaimFormUtils) { setSlideAnimations() }
                        // replace removes whatever fragment currently fills fragment_container,
                        // and the named back-stack entry lets Back restore it.
                        replace(R.id.fragment_container, DocumentsFragment())
                        addToBackStack("photodocumentation")
                    }.commit()
                }
            }
            "reportClaim"->{

                with(fragmentActivity) {
                    supportFragmentManager.beginTransaction().apply {
                        with(ClaimFormUtils) { setSlideAnimations() }

                        replace(R.id.fragment_container, ClaimsFragment())
                        addToBackStack("report_claim")
                    }.commit()
                }
            }
            "profile"->{
                with(fragmentActivity) {
                    supportFragmentManager.beginTransaction().apply {
                        with(ClaimFormUtils) { setSlideAnimations() }

                        replace(R.id.fragment_container, ProfileFragment())
                        addToBackStack("profile")
                    }.commit()
                }
            }
            "terms"->{
                // The new WebFragment is the receiver for this whole block, so this@with below
                // refers to it rather than to the transaction.
                with(WebFragment()) {
                    // The arguments are attached before the transaction commits, so the fragment
                    // can read url, title and hash once it is created.
                    arguments = BundleBuilder().apply {
                        values["url"] = fragmentActivity.getString(R.string.amv_about_us_url)
                        values["title"] = fragmentActivity.getString(R.string.ttl_imprint)
                        values["hash"] = "terms"
                    }.build()
                    fragmentActivity.supportFragmentManager.beginTransaction().apply {
                        with(ClaimFormUtils) { setSlideAnimations() }
                        replace(R.id.fragment_container, this@with)
                        addToBackStack("imprint")
                        commit()
                    }
                }
            }
            else -> {
                // Unknown screens are only logged; no transaction is started and nothing is
                // thrown.
                FLog.logInfo("LinkHandler", "unsupported pathPart: ${nodes[1]}")
            }
        }
    }
    @JvmStatic
    fun parseFormFields(json: JsonObject): FormSchema {
        // mutableMapOf keeps insertion order, so the schema lists fields as they first appear in
        // the JSON. The map also serves as the lookup table for dependencies.
        val fieldMap = mutableMapOf<String, FormSchema.FormField<*>>()

        for (element in json.getJsonArray("fields")) {
            val field = element as JsonObject

            // A field without "key" fails here with a NullPointerException.
            val fieldKey = field.getString("key")!!

            val customAttrs = mutableMapOf<String, String>()
            // Only attributes named "custom:…" with a non-empty value are kept, minus the
            // seven-character prefix and lower-cased. For example, "custom:HintText": "Name"
            // becomes "hinttext" -> "Name".
            for ((attrKey, attrValue) in field.entries.asSequence()
                    .filter { it.key.startsWith(prefix = "custom:") }
                    .map { it.key.substring(startIndex = 7) to it.value.toString() }
                    .filter { it.second.isNotEmpty() }) {
                customAttrs[attrKey.lowercase(Locale.ENGLISH)] = attrValue
            }

            // A dependency can only be resolved against a field parsed earlier, so a field that
            // depends on a later one fails, and so does one that depends on itself.
            val condition = field.getString("dependsOnField")
                    ?.let { dependsOnField ->
                        val dependencyField = fieldMap[dependsOnField]
                                ?: throw IllegalStateException("Cannot find field dependency '$dependsOnField'. It must precede field '$fieldKey'")

                        // The expected value is read according to the dependency's kind: a string
                        // for text and choice fields, a boolean for yes/no fields. If the result
                        // is null, the elvis after the when throws for a missing
                        // dependsOnFieldValue.
                        val value: Any? = when (dependencyField.kind) {
                            is FormSchema.FormField.FieldKind.SelectKind, is FormSchema.FormField.FieldKind.TextKind ->
                                field.getString("dependsOnFieldValue")

                            is FormSchema.FormField.FieldKind.MarkerKind ->
                                field.get("dependsOnFieldValue")
                                        ?.let {
                                            // Yes/no dependencies accept a Boolean, the integers 0
                                            // and 1, or the strings "true", "yes", "false" and
                                            // "no". For example, 1 gives true, "no" gives false,
                                            // and 2 or "Yes" throw.
                                            when (it) {
                                                is Boolean -> it

                                                is Short, is Int, is Long -> when ((it as Number).toLong()) {
                                                    0L -> false
                                                    1L -> true
                                                    else -> throw IllegalArgumentException("Invalid boolean value '$it'")
                                                }

                                                is String -> when (it) {
                                                    "true", "yes" -> true
                                                    "false", "no" -> false
                                                    else -> throw IllegalArgumentException("Invalid boolean value '$it'")
                                                }

                                                else -> throw IllegalArgumentException("Invalid boolean value '$it'")
                                            }
                                        }

                            else ->
                                throw IllegalStateException("Field '$fieldKey' cannot depend on field '$dependsOnField' of type '${dependencyField.kind}'")

                        } ?: throw IllegalStateException("Missing attribute 'dependsOnFieldValue' for field '$fieldKey'")

                        // The condition pairs the dependency key with the already-converted value,
                        // so later checks compare typed values.
                        FormSchema.FormField.Condition(dependsOnField, value)
                    }

            val required = field.getBoolean("required")

            val kindName = field.getString("kind")
            // A missing "kind" gives null and an unrecognised one maps to null. Both end in the
            // same "Unknown field kind" exception.
            val kind = kindName?.let {
                when (it) {
                    "text" -> FormSchema.FormField.FieldKind.TextKind(
                            autocapitalizationOf(field.getString("autocapitalize")),
                            field.getBoolean("autocorrect"),
                            field.getBoolean("multiline"),
                            keyboardTypeOf(field.getString("keyboard")),
                            field.getInteger("maximumLength"),
                    )

                    "dateTime" -> FormSchema.FormField.FieldKind.DateTimeKind(
                            when (val m: String = field.getString("mode")) {
                                "time" -> FormSchema.FormField.FieldKind.DateTimeKind.DateTimeMode.time
                                "date" -> FormSchema.FormField.FieldKind.DateTimeKind.DateTimeMode.date
                                else -> throw IllegalStateException("Unknown date/time mode: $m")
                            }
                    )
                    "yesNo" -> FormSchema.FormField.FieldKind.MarkerKind.instance

                    "choice" -> {
                        FormSchema.FormField.FieldKind.SelectKind(field.getJsonArray("options")
                                .map { option ->
                                    option as JsonObject

                                    FormSchema.FormField.FieldKind.SelectKind.Option(option.getString("key"), option.getString("label"))
                                }
                        )
                    }

                    "header" -> FormSchema.FormField.FieldKind.EmptyKind.instance

                    "table" -> {
                        // Tables recurse on the field object itself, so nested columns come from
                        // the table's own "fields" array. Their dependencies resolve only among
                        // those columns, because each call starts with an empty map.
                        FormSchema.FormField.FieldKind.NestedKind(parseFormFields(field), field.getInteger("maximumNumberOfEntries"))
                    }

                    else -> null
                }
            } ?: throw IllegalStateException("Unknown field kind: $kindName")

            val formField = FormSchema.FormField(fieldKey, kind,
                    field.getString("label"),
                    customAttrs,
                    condition, required,
                    field.getBoolean("relatesToPreviousField"))

            // A repeated key replaces the earlier field's value but keeps its original position in
            // the map. Later dependents then see the newer definition.
            fieldMap[formField.key] = formField
        }

        // The list is a snapshot of the map values in insertion order.
        return FormSchema(fieldMap.values.toList())
    }
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            // Returns every address the system resolver reports for the host, in its order.
            return InetAddress.getAllByName(hostname).toList()
        } catch (nullException: NullPointerException) {
            // A NullPointerException from the platform resolver is rethrown as
            // UnknownHostException, the failure type OkHttp's Dns contract expects. The original
            // exception is kept as the cause.
            val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of " + hostname)
            unknownHostException.initCause(nullException)
            throw unknownHostException
        }

    }
    @JvmStatic
    inline fun closeQuietly(closeable: Closeable?) {
        try {
            // A null closeable is skipped, and only IOException is swallowed and logged. Any other
            // exception from close still propagates.
            closeable?.close()
        } catch (exception: IOException) {
            Log.e("h3.e", "Exception when closing resource.", exception)
        }
    }
    /**
     * Creates a lazy ViewModel for [viewModelClass], using [storeProducer] for the
     * ViewModelStore and [factoryProducer] for the factory.
     */
    @JvmStatic
    fun <VM : ViewModel> Fragment.createViewModelLazy(
            viewModelClass: KClass<VM>,
            storeProducer: ViewModelStoreProducer,
            factoryProducer: FragmentViewModelFactory,
    ): ViewModelLazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer)

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun copyToFile(input: InputStream?, file: File?) {
        // Fails with IllegalArgumentException before any file is opened. After this check, input
        // is smart-cast to non-null.
        require(value = null != input) { "'input' must not be null." }
        var output: FileOutputStream? = null
        try {
            // If the file cannot be opened, the FileNotFoundException propagates, but the finally
            // block still closes input.
            output = FileOutputStream(file)
            copyStream(input = input, output = output)
        } finally {
            // Both streams are closed even when copying throws. copyStream has already closed
            // input, so the second close goes through closeQuietly as well.
            closeQuietly(closeable = output)
            closeQuietly(closeable = input)
        }
    }
    /**
     * Copies the input stream to the given output stream.
     *
     * @param[input] the source of the data; **can't be null**
     * @param[output] the output to receive the data; **can't be null**
     */
    @JvmStatic
    fun copyStream(input: InputStream?, output: FileOutputStream?) {
        require(value = null != input) { "'input' must not be null." }
        try {
            // Data moves in 4096-byte chunks: a 10000-byte stream takes writes of 4096, 4096 and
            // 1808 bytes, then read returns -1.
            val buffer = ByteArray(size = 4096)
            var read: Int
            // The assignment inside also keeps the byte count of the current read, so only the
            // filled part of the buffer is written.
            while ((input.read(buffer).also { read = it }) != -1) {
                output!!.write(buffer, 0, read)
            }
        } finally {
            // Only the input is closed here. The output stays open and is left to the caller, as
            // copyToFile does.
            closeQuietly(closeable = input)
        }
    }
    @JvmStatic
    fun getMapStateParcelable(saved: Bundle?, name: String?): Parcelable? {
        if (saved == null) return null
        // Setting the class loader before reading lets the Bundle unmarshal parcelable classes
        // from this app's own loader.
        saved.classLoader = this::class.java.classLoader
        // Map entries live in the nested "map_state" bundle, which needs its loader set too. A
        // missing nested bundle yields null, just like a missing saved bundle.
        val mapState = saved.getBundle("map_state") ?: return null
        mapState.classLoader = this::class.java.classLoader
        return mapState.getParcelable(name)
    }
    /**
     * Copies the map options, street view options, camera, position and low-bit ambient flag
     * from one Bundle to another.
     *
     * @param origin
     * Bundle containing the current map state.
     * @param destination
     * Bundle in which to copy MapOptions and location metadata.
     */
    @JvmStatic
    fun copyMapOptions(origin: Bundle?, destination: Bundle?) {
        // If either bundle is null, the method does nothing.
        if (origin == null || destination == null) return
        // Retrieve location and camera position from the original maps state.
        val mapOptions = getMapStateParcelable(origin, "MapOptions")
        if (mapOptions != null) {
            putMapStateParcelable(destination, "MapOptions", mapOptions)
        }
        val streetViewOptions = getMapStateParcelable(origin, "StreetViewPanoramaOptions")
        if (streetViewOptions != null) {
            putMapStateParcelable(destination, "StreetViewPanoramaOptions", streetViewOptions)
        }
        val camera = getMapStateParcelable(origin, "camera")
        if (camera != null) {
            putMapStateParcelable(destination, "camera", camera)
        }
        // Each value is copied only when the origin has it, so existing destination entries are
        // not overwritten with absent values.
        if (origin.containsKey("position")) {
            destination.putString("position", origin.getString("position"))
        }
        // The low-bit ambient flag defaults to false on read, but the key exists, so the stored
        // value is copied.
        if (origin.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
            destination.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", origin.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false))
        }
    }
    /**
     * Store map state, such as location and camera position, in a bundle.
     *
     * @param state
     * Bundle in which to store map state.
     * @param name
     * Name under which map state is to be stored within the bundle.
     * @param value
     * Parcelable Object containing the map state to store within the bundle.
     */
    @JvmStatic
    fun putMapStateParcelable(state: Bundle, name: String?, value: Parcelable?) {
        state.classLoader = this::class.java.classLoader
        // An existing nested bundle is reused, so earlier entries such as camera stay next to the
        // new one.
        var mapState = state.getBundle("map_state")
        if (mapState == null) {
            mapState = Bundle()
        }
        mapState.classLoader = this::class.java.classLoader
        mapState.putParcelable(name, value)
        // Storing the nested bundle again is what attaches a newly created one to state. For a
        // reused bundle, this just writes back the same object.
        state.putBundle("map_state", mapState)
    }
}
