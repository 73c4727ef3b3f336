@file:JvmName("LibraryMemberAliases")

package app.claim

import android.content.Context
import android.content.DialogInterface
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import com.squareup.picasso.Callback
import com.squareup.picasso.RequestCreator

// Members of AndroidX and Picasso classes under the short names the Kotlin files of this package
// call them by; each hands on to the library's public API.

/** FragmentTransaction.replace. */
fun FragmentTransaction.e(containerViewId: Int, fragment: Fragment): FragmentTransaction =
    replace(containerViewId, fragment)

/** FragmentTransaction.addToBackStack. */
fun FragmentTransaction.c(name: String?): FragmentTransaction = addToBackStack(name)

/** FragmentTransaction.commit. */
fun FragmentTransaction.g(): Int = commit()

/** FragmentManager.popBackStack. */
fun FragmentManager.U() = popBackStack()

/** MutableLiveData.setValue; called on the main thread. */
fun <T> MutableLiveData<T>.j(value: T) {
    this.value = value
}

/** AlertDialog.Builder.setNegativeButton. */
fun AlertDialog.Builder.c(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialog.Builder =
    setNegativeButton(textId, listener)

/** AlertDialog.Builder.setPositiveButton. */
fun AlertDialog.Builder.d(textId: Int, listener: DialogInterface.OnClickListener?): AlertDialog.Builder =
    setPositiveButton(textId, listener)

/** AlertDialog.Builder.show. */
fun AlertDialog.Builder.e(): AlertDialog = show()

/** The dialog parameters of an AlertDialog.Builder, as the code sets them. */
val AlertDialog.Builder.a: DialogParams
    get() = DialogParams(this)

/** Context (a), title (d) and message (f) of one AlertDialog.Builder. */
class DialogParams(private val builder: AlertDialog.Builder) {
    val a: Context
        get() = builder.context

    var d: CharSequence? = null
        set(value) {
            field = value
            builder.setTitle(value)
        }

    var f: CharSequence? = null
        set(value) {
            field = value
            builder.setMessage(value)
        }
}

/** The target size of a Picasso request, as the code sets it. */
val RequestCreator.b: RequestSize
    get() = RequestSize(this)

/** RequestCreator.resize (a). */
class RequestSize(private val request: RequestCreator) {
    fun a(targetWidth: Int, targetHeight: Int) {
        request.resize(targetWidth, targetHeight)
    }
}

/** RequestCreator.centerCrop. */
fun RequestCreator.a(): RequestCreator = centerCrop()

/** RequestCreator.into. */
fun RequestCreator.b(target: ImageView, callback: Callback?) = into(target, callback)
