/*
 * Collects standalone helpers, which Java callers reach as static methods of ToolbarUtils. They
 * cover Fragment extensions for titles, dialing, e-mail and component lookup, a mapper from
 * BiometricPrompt errors to strings, hex encoding and decoding, and small string and logging
 * utilities. The Parcel writers emit a field header and then a payload. writeHeader leaves a size
 * placeholder, and finishHeader seeks back to fill in the byte count, so the two are always paired
 * around one payload. Null values write nothing, leaving the field absent.
 */
@file:JvmName("ToolbarUtils")

package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData

import app.AMVServiceApplication

import app.claim.ComponentProvider

import kotlin.jvm.functions.Function2

import logging.FLog

import kotlin.coroutines.EmptyCoroutineContext

import widgetlabs.amv.service.R

/**
 * Alternates characters starting with first, which must be the same length as second or exactly
 * one longer. For example, "ace" and "bd" give "abcde", while a first shorter than second throws.
 */
fun interleave(first: String, second: String): String {
    val diff = first.length - second.length
    if (diff < 0 || diff > 1) {
        throw IllegalArgumentException("Invalid input received")
    }

    val sb = StringBuilder(first.length + second.length)
    for (i in first.indices) {
        sb.append(first[i])
        if (second.length > i) {
            sb.append(second[i])
        }
    }
    return sb.toString()
}

@JvmField
val HEX_DIGITS = "0123456789abcdef".toCharArray()

/**
 * The cast throws if the fragment is detached or hosted by a non-AppCompat activity; with no
 * support action bar, the title is silently dropped.
 */
fun Fragment.setActionBarTitle(title: String) {
    (activity as AppCompatActivity).supportActionBar?.title = title
}

fun Fragment.setActionBarTitle(@StringRes titleRes: Int) {
    setActionBarTitle(getString(titleRes))
}

fun Fragment.setToolbarTitle(@StringRes titleRes: Int) {
    setToolbarTitle(getString(titleRes))
}

fun Fragment.setToolbarSubtitle(subtitle: String) {
    (activity as AppCompatActivity).supportActionBar?.subtitle = subtitle
}

fun Fragment.requireComponent(): ComponentProvider {
    return context?.run { AMVServiceApplication.EnvironmentLookup.requireEnvironment(this) } ?: throw IllegalStateException("cannot access environment from detached fragment $this")
}

fun Fragment.setToolbarTitle(title: String) {
    // Returns with no effect when the fragment has no view or its toolbar view is missing or not a
    // Toolbar.
    val toolbar = this.view?.findViewById<View>(R.id.toolbar) as? Toolbar ?: return
    val appCompatActivity = this.activity as AppCompatActivity
    // The toolbar must become the support action bar before the title is set, so that
    // setActionBarTitle writes to this toolbar.
    appCompatActivity.setSupportActionBar(toolbar)

    appCompatActivity.supportActionBar?.also {
        it.setDisplayHomeAsUpEnabled(true)
    }

    this.setActionBarTitle(title)
}

fun Fragment.dialNumber(number: String) {
    try {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$number")
        }
        requireContext().startActivity(intent)
    } catch (activityNotFoundException: ActivityNotFoundException) {
        FLog.logError("Fragment", activityNotFoundException, "could not dial number: $number")
        Toast.makeText(activity, R.string.error_no_phone_app, Toast.LENGTH_LONG).show()
    }
}

fun Fragment.sendEmail(mail: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            // The message/rfc822 type limits matching activities to those handling e-mail, and
            // EXTRA_EMAIL takes an array of recipients.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
        }
        requireContext().startActivity(intent)
    } catch (activityNotFoundException: ActivityNotFoundException) {
        FLog.logError("Fragment", activityNotFoundException, "could not view email: $mail")
        Toast.makeText(activity, R.string.error_no_mail_app, Toast.LENGTH_LONG).show()
    }
}

fun biometricErrorMessage(context: Context?, errorCode: Int): String {
    if (context == null) {
        return ""
    }

    @StringRes val errorRes: Int = when (errorCode) {
        BiometricPrompt.ERROR_USER_CANCELED -> R.string.fingerprint_error_user_canceled
        BiometricPrompt.ERROR_HW_NOT_PRESENT -> R.string.fingerprint_error_hw_not_present
        BiometricPrompt.ERROR_NO_BIOMETRICS -> R.string.fingerprint_error_no_fingerprints
        BiometricPrompt.ERROR_HW_UNAVAILABLE -> R.string.fingerprint_error_hw_not_available
        // Temporary and permanent lockout share one message; unrecognised codes are logged and get
        // the generic message.
        BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> R.string.fingerprint_error_lockout
        else -> {
            Log.e("BiometricUtils", "Unknown error code: $errorCode")
            R.string.default_error_msg
        }
    }

    return context.getString(errorRes)
}

@Suppress("UNCHECKED_CAST")
fun <T> createTimeout(block: Function2<Any?, Any?, Any?>): LiveData<T> {
    // liveData runs the block once the result gains an active observer, and cancels it after 5000
    // ms without one.
    return liveData(EmptyCoroutineContext, 5000L, block as suspend LiveDataScope<T>.() -> Unit)
}

fun tag(text: String): String = "TransportRuntime.$text"

fun logDebug(tag: String, format: String, argument: Any?) {
    // The parameter tag is a String, so tag(tag) calls the function above. For example, ("Net",
    // "x=%d", 5) logs "x=5" under "TransportRuntime.Net".
    Log.d(tag(tag), String.format(format, argument))
}

fun hexDigitValue(c: Char): Int {
    return when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw java.lang.IllegalArgumentException("Unexpected hex digit: $c")
    }
}

fun clamp(number: Int, min: Int, max: Int) = when {
    (number < min) -> min
    (number > max) -> max
    else -> number
}

fun String.hexToBytes(): ByteArray {
    require(this.length % 2 == 0) { "Expected a string of even length" }

    // Each byte takes two characters, high nibble first. For example, "0aFF" gives bytes 10 and -1
    // because 255 wraps as a signed byte, and an empty string gives an empty array.
    return ByteArray(this.length / 2) { i ->
        val high = Character.digit(this[2 * i], 16)
        val low = Character.digit(this[2 * i + 1], 16)

        // both characters must be hexadecimal digits
        require(high != -1 && low != -1) { "input is not hexadecimal" }

        (high * 16 + low).toByte()
    }
}

fun ByteArray.toHex(): String  {
    val result = StringBuilder(size * 2)

    forEach {
        // toInt sign-extends negative bytes, but the masks keep both indices in 0..15, so byte -1
        // becomes "ff".
        val octet = it.toInt()
        val firstIndex = (octet and 0xF0).ushr(4)
        val secondIndex = octet and 0x0F
        result.append(HEX_DIGITS[firstIndex])
        result.append(HEX_DIGITS[secondIndex])
    }
    return result.toString()
}

fun writeBinder(parcel: Parcel, field: Int, binder: IBinder?) {
    if (binder == null) {
        return
    }

    val start = writeHeader(parcel, field)
    parcel.writeStrongBinder(binder)
    finishHeader(parcel, start)

}

// sizes from 65535 on go into a separate int after the field id
fun writeInt(parcel: Parcel, field: Int, value: Int) {
    if (value >= 65535) {
        parcel.writeInt(field or 0xffff0000.toInt())
        parcel.writeInt(value)
    } else {
        // The field id goes in the low 16 bits and the value in the high 16; for example, field 2
        // with value 8 is written as 0x00080002.
        parcel.writeInt(field or (value shl 16))
    }
}

fun writeParcelable(parcel: Parcel, field: Int, item: Parcelable?, parcelableFlags: Int) {
    if (item == null) {
        return
    }

    val start = writeHeader(parcel, field)
    item.writeToParcel(parcel, parcelableFlags)
    finishHeader(parcel, start)

}

fun writeString(parcel: Parcel, field: Int, item: String?) {
    if (item == null) {
        return
    }

    val start = writeHeader(parcel, field)
    parcel.writeString(item)
    finishHeader(parcel, start)

}

fun writeParcelableArray(parcel: Parcel, field: Int, items: Array<out Parcelable?>?, parcelableFlags: Int) {
    if (items == null) {
        return
    }

    val start = writeHeader(parcel, field)
    val size = items.size
    // The element count comes first; each present element then becomes a length-prefixed payload,
    // and each null becomes a single 0.
    parcel.writeInt(size)

    for (item in items) {
        if (item != null) {
            writeNestedParcelable(parcel, item, parcelableFlags)
        } else {
            parcel.writeInt(0)
        }
    }

    finishHeader(parcel, start)

}

fun writeParcelableList(parcel: Parcel, field: Int, items: List<Parcelable?>?) {
    if (items == null) {
        return
    }

    val start = writeHeader(parcel, field)
    val size = items.size
    parcel.writeInt(size)

    for (i in 0 until size) {
        val item = items[i]
        if (item != null) {
            writeNestedParcelable(parcel, item, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    finishHeader(parcel, start)

}

// writes the field id with a size placeholder and returns the position after it
fun writeHeader(parcel: Parcel, field: Int): Int {
    // 0xffff in the high half marks that the size follows as its own int, here a 0 to be patched
    // later.
    parcel.writeInt(field or 0xffff0000.toInt())
    parcel.writeInt(0)
    return parcel.dataPosition()
}

fun writeNestedParcelable(parcel: Parcel, item: Parcelable, parcelableFlags: Int) {
    val parentPos = parcel.dataPosition()
    // This 1 is a placeholder that is overwritten below by the payload's byte length, so a present
    // element ends up as length then payload.
    parcel.writeInt(1)
    val startPos = parcel.dataPosition()
    item.writeToParcel(parcel, parcelableFlags)
    val endPos = parcel.dataPosition()
    parcel.setDataPosition(parentPos)
    parcel.writeInt(endPos - startPos)
    parcel.setDataPosition(endPos)
}

// fills in the size placeholder written by writeHeader
fun finishHeader(parcel: Parcel, start: Int) {
    val end = parcel.dataPosition()
    // The placeholder is the int 4 bytes before start. For example, a header at 100 gives start
    // 108, and a 20-byte payload ends at 128; 20 is written at 104 and the position returns to
    // 128.
    parcel.setDataPosition(start - 4)
    parcel.writeInt(end - start)
    parcel.setDataPosition(end)
}
