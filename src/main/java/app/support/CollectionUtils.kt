/*
 * Holds shared sentinel constants and helpers for sharing a map location, for deciding whether an
 * HTTP method carries a body, and for copying a collection into an array. The two array copies
 * walk the collection's iterator instead of trusting its size, so a collection that shrinks or
 * grows during the copy still yields exactly the elements the iterator returned. toTypedArray
 * follows the Java toArray(T[]) contract and reuses the caller's array when it is large enough.
 * The object has only constant fields.
 */
package app.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import app.claim.LatLngPoint
import app.claim.LocationAddress
import androidx.fragment.app.Fragment
import logging.FLog
import widgetlabs.amv.service.R
import java.util.TreeSet

object CollectionUtils {
    /**
     * A shared zero-length result that toArray returns for empty input, so callers must not rely
     * on getting a fresh array.
     */
    val EMPTY_ARRAY: kotlin.Array<Any?> = arrayOf()

    /**
     * Each constant is created once when the object loads, so every use refers to the same
     * instance.
     */
    val EMPTY = Symbol("EMPTY")
    val OFFER_SUCCESS = Symbol("OFFER_SUCCESS")
    val OFFER_FAILED = Symbol("OFFER_FAILED")
    val POLL_FAILED = Symbol("POLL_FAILED")
    val ENQUEUE_FAILED = Symbol("ENQUEUE_FAILED")
    val ON_CLOSE_HANDLER_INVOKED = Symbol("ON_CLOSE_HANDLER_INVOKED")

    fun shareLocation(latLng: LatLngPoint, address: LocationAddress?, fragment: Fragment) {
        // With an address, the text is the my-location template and line1, then line2 after a
        // comma and newline when it is present, and finally the maps link with
        // ?q=latitude,longitude. Without an address, shareText stays null and the branch below
        // opens the map directly.
        val shareText = address?.run {
            val shareTextBuilder = StringBuilder(fragment.getString(R.string.tpl_my_location) + line1)
            if (line2 != null) {
                shareTextBuilder.append(",\n").append(line2)
            }
            shareTextBuilder.append("\n").append(fragment.getString(R.string.google_maps_url)).
            append("?q=").append(latLng.latitude).append(",").append(latLng.longitude)
            return@run shareTextBuilder.toString()
        }
        if (shareText == null) {
            // With no address to share, the coordinates are opened in whatever app handles the
            // maps link.
            val geoUri = Uri.parse("${fragment.requireContext().getString(
                    R.string.google_maps_url)}?q=${latLng.latitude},${latLng.longitude}")
            try {
                fragment.requireContext().startActivity(Intent(Intent.ACTION_VIEW).setData(geoUri))
            }
            catch (e: ActivityNotFoundException) {
                // The failure goes to the logging delegate only when one is set. An exception
                // thrown while logging is caught and written to Log, so it cannot stop the toast
                // below.
                val logger = FLog.delegate
                if (logger != null) {
                    try {
                        logger.error("Fragment", e, latLng)
                    } catch (e1: Exception) {
                        Log.e("FLog", "exception during logging", e1)
                    }
                }
                Toast.makeText(fragment.activity, R.string.error_no_location_app,
                    Toast.LENGTH_LONG).show()
            }
        }
        else {
            val intentSend = Intent(Intent.ACTION_SEND).setType("text/plain").
            putExtra(Intent.EXTRA_TEXT, shareText)
            val intentView = Intent(Intent.ACTION_VIEW).setData(Uri.parse("${fragment.getString(
                    R.string.google_maps_url)}?q=${latLng.latitude},${latLng.longitude}"))
            // The chooser shares the text and also offers the map view intent as an extra initial
            // choice.
            val intentShareChooser = Intent.createChooser(intentSend, fragment.getString(
                    R.string.ttl_share_location)).putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    arrayOf(intentView))
            try {
                fragment.startActivity(intentShareChooser)
            }
            catch (e: ActivityNotFoundException) {
                Toast.makeText(fragment.context, fragment.getString(
                        R.string.error_location_could_not_be_shared), Toast.LENGTH_LONG).show()
            }
        }
    }

    fun requiresBody(method: String): Boolean {
        // The comparison is case-sensitive, so "get" and every other method, including POST, PUT
        // and DELETE, count as needing a body.
        return method != "GET" && method != "HEAD"
    }

    fun toArray(collection: kotlin.collections.Collection<Any?>): kotlin.Array<Any?> {
        // Both the size and the iterator are checked, so a collection that reports elements but
        // yields none still gets the shared empty array.
        if (collection.size == 0) {
            return EMPTY_ARRAY
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }
        var result = arrayOfNulls<Any>(collection.size)
        var index = 0
        while (true) {
            // filled counts the elements stored once this step is done; the array is full when it
            // equals the current length.
            val filled = index + 1
            result[index] = iterator.next()
            if (filled >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // the collection grew while iterating: enlarge by half
                var newSize = (filled * 3 + 1) ushr 1
                // If growth would not go past filled, the size is capped at Int.MAX_VALUE - 2, and
                // an array that already holds that many throws OutOfMemoryError.
                if (newSize <= filled) {
                    if (filled >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // The iterator ended early, for example after 2 elements for a reported size of 3,
                // so the result is trimmed to the 2 filled slots. This also drops spare room left
                // by growth.
                return result.copyOf(filled)
            }
            index = filled
        }
    }

    fun toTypedArray(collection: kotlin.collections.Collection<Any?>,
                     output: kotlin.Array<Any?>): kotlin.Array<Any?> {
        // On empty input, the caller's array is returned with its first slot set to null, which
        // marks where the contents end.
        if (collection.size == 0) {
            if (output.size > 0) {
                output[0] = null
            }
            return output
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (output.size > 0) {
                output[0] = null
            }
            return output
        }
        @Suppress("UNCHECKED_CAST")
        var typedResult = if (collection.size <= output.size) output else java.lang.reflect.Array.newInstance(
                output.javaClass.componentType!!, collection.size) as kotlin.Array<Any?>
        var index = 0
        while (true) {
            val filled = index + 1
            typedResult[index] = iterator.next()
            if (filled >= typedResult.size) {
                // A reused output array that fills exactly is returned with no null marker.
                if (!iterator.hasNext()) {
                    return typedResult
                }
                // the collection grew while iterating: enlarge by half
                var newSize = (filled * 3 + 1) ushr 1
                if (newSize <= filled) {
                    if (filled >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newSize = Int.MAX_VALUE - 2
                }
                typedResult = typedResult.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // When the caller's array has room to spare, the slot after the last element is
                // set to null as an end marker and that same array is returned. An array made here
                // is trimmed instead.
                if (typedResult === output) {
                    output[filled] = null
                    return output
                }
                return typedResult.copyOf(filled)
            }
            index = filled
        }
    }

}
