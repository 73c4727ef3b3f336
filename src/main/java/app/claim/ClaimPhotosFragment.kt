package app.claim

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.RecyclerView
import adapter.ClaimsSectionAdapter
import adapter.ItemList
import app.view.detachFromParent as removeFromParent
import app.util.showPhotoGallery as ViewPhotoCoroutine
import app.support.ClaimFormUtils
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import widgetlabs.amv.service.R

class ClaimPhotosFragment :
    ScopedFragment(),
    ClaimPhotoAdapter.Listener,
    PhotoSourceAdapter.SourceListener,
    DocumentPickerFragment.Delegate
{
    // The parent fragment must implement ClaimSectionDelegate. The cast fails on first use
    // otherwise, and the controller is created only once per fragment.
    private val viewModel by lazy { (parentFragment as ClaimHost).createController(this) }

    private var emptyView : View? = null
    private var submitContainer : View? = null
    private var recyclerView : RecyclerView? = null
    private var adapter : ClaimsSectionAdapter? = null

    ///////////////////////////////////////////////////////////////////////////
    // LIFECYCLE
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        return inflater.inflate(R.layout.fragment_claim_photos, container, false)!!
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        adapter = ClaimsSectionAdapter().apply {
            register(File::class.java, ClaimPhotoAdapter(ctx, this@ClaimPhotosFragment, false))
            register(AttachmentSource::class.java, PhotoSourceAdapter(ctx, this@ClaimPhotosFragment))
        }
        // These views are shown as items of the list, so they are taken out of the layout
        emptyView = view.findViewById<View>(android.R.id.empty).apply { removeFromParent() }
        submitContainer = view.findViewById<View>(R.id.lyt_container_btn_submit).apply { removeFromParent() }
        // The submit container is removed from the layout but still shown as the list's extra
        // view, so this listener stays with it.
        submitContainer !!.findViewById<View>(R.id.btn_next).setOnClickListener(ClickHandler(this, 0))
        recyclerView = view.findViewById<RecyclerView>(android.R.id.list).apply { adapter = this@ClaimPhotosFragment.adapter }
        viewModel.claimState.observe(viewLifecycleOwner) { claim ->
            val adapter = adapter ?: return@observe
            val emptyView = emptyView ?: return@observe
            val recyclerView = recyclerView ?: return@observe
            val claim1 = viewModel.claimState.value ?: return@observe
            adapter.submit(
                listOf(
                    ItemList(items = claim1.photos.takeUnless { it.isEmpty() } ?: listOf(emptyView)),
                    ItemList(
                        viewExtra = submitContainer,
                        items = when {
                            // At or above the photo limit the source choices are dropped, leaving
                            // only the submit container, so no more photos can be added.
                            claim1.photos.size >= viewModel.maxPhotos -> null
                            else -> {
                                listOf(
                                    AttachmentSource.camera,
                                    AttachmentSource.gallery,
                                    AttachmentSource.documentation
                                )
                            }
                        }
                    )
                ),
                recyclerView = recyclerView
            )
        }
    }

    // The views are dropped with the view; the claim observer returns early while they are null.
    override fun onDestroyView() {
        adapter = null
        emptyView = null
        submitContainer = null
        recyclerView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Log.w("ClaimPhotosFragment", "RESUME")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        launch {
            // Retried only once granted: after a refusal a new request would be refused at once,
            // again and again.
            if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults.isNotEmpty()
                    && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                pendingSource?.let {
                    // Cleared before the retry so a repeated callback does not start the same
                    // source twice.
                    pendingSource = null
                    handlePhotoSource(it)
                }
            }
        }
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        launch {
            when (requestCode) {
                addPhotoRequest -> {
                    // No pending file means no request of ours is outstanding. It is cleared at
                    // once so a later result cannot reuse it.
                    val path = pendingPhotoFile ?: return@launch
                    pendingPhotoFile = null
                    val fileService = mainActivity.fileManager
                    if (fileService.fileExists(path)) {
                        try {
                            // The temp file is deleted whether the result is OK or cancelled, and
                            // even if copying throws.
                            if (resultCode == Activity.RESULT_OK) {
                                viewModel.addPhoto(copyToTempFile(data, path))
                            }
                        }
                        finally {
                            fileService.deleteFile(path)
                        }
                    }
                }
            }
        }
    }

    override fun startActivityForResult(intent : Intent, requestCode : Int) {
        parentFragment?.`let` {
            it.startActivityForResult(intent, requestCode)
        }
            ?: run { super.startActivityForResult(intent, requestCode) }
    }

    var pendingPhotoFile : File? = null
    private var pendingSource : AttachmentSource? = null

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // A capture outlives a recreated activity (the phone turned while the camera is open).
        pendingPhotoFile = savedInstanceState?.getString("pending_photo")?.let { File(it) }
    }

    override fun onSaveInstanceState(outState : Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("pending_photo", pendingPhotoFile?.path)
    }

    private suspend fun handlePhotoSource(source : AttachmentSource) {
        when (source) {
            AttachmentSource.documentation -> {
                val activity = requireActivity()
                val parent = requireParentFragment()
                activity.supportFragmentManager.beginTransaction().also { t ->
                    with(ClaimFormUtils) { t.setPopBottomAnimations() }
                    t.replace(
                        R.id.fragment_container,
                        DocumentPickerFragment()
                            .apply {
                                @Suppress("DEPRECATION")
                                setTargetFragment(parent, 0)
                            }
                    )
                    t.addToBackStack("select_photo")
                }
                .commit()
            }
            else -> {
                // Without the permission, the source is kept until the permission callback
                // arrives.
                if (!mainActivity.permissionHelper.requestStoragePermission(this, WRITE_EXT_PHOTO)) {
                    // Retried from onRequestPermissionsResult
                    pendingSource = source
                } else {
                    pendingSource = null
                    when (source) {
                        AttachmentSource.camera -> addPhotoFromCamera()
                        AttachmentSource.gallery -> addPhotoFromGallery()
                        else -> return
                    }
                }
            }
        }
    }

    override fun onSourceSelected(adapter : PhotoSourceAdapter, source : AttachmentSource) {
        launch {
            handlePhotoSource(source)
        }
    }

    private suspend fun addPhotoFromGallery() {
        // The gallery also gets a temp file so that onActivityResult has a pending path to check
        // and delete.
        val temp = withContext(Dispatchers.IO) { createTemporaryFile() }
        pendingPhotoFile = temp
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
        @Suppress("DEPRECATION")
        startActivityForResult(intent, addPhotoRequest)
    }

    private suspend fun addPhotoFromCamera() {
        val activity = requireActivity()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // This authority must match the FileProvider declared for the app, or getUriForFile
        // throws.
        val authority = "${activity.packageName}.fileprovider"
        val temp = withContext(Dispatchers.IO) { createTemporaryFile() }
        // Set before the activity starts so the result handler can find the file.
        pendingPhotoFile = temp
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(
                activity, authority, temp
            )
        )
        @Suppress("DEPRECATION")
        startActivityForResult(intent, addPhotoRequest)
    }

    override fun onDelegateNotified(fragment : DocumentPickerFragment, document : Document2?) {
        document ?: return
        launch {
            // The picker replaced the container, so the photo is added only once this fragment is
            // resumed again.
            lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                viewModel.addPhoto(copyToTempFile(null, mainActivity.store.documentsDirectory.resolve(document.file)))
            }
        }
    }

    private suspend fun copyToTempFile(intent : Intent?, file : File) : File {
        val context = requireContext()
        val newFile = mainActivity.fileManager.getCachedDirectory().resolve(
            "amv%d.%s".format(Random.nextLong(), file.extension)
        )
        withContext(Dispatchers.IO) {
            SavePhotoCoroutine(intent, context, file, newFile, null).invokeSuspend(Unit)
        }
        return newFile
    }

    override fun onRemoveClick(adapter : ClaimPhotoAdapter, path : File) {
        val context = requireContext()
        launch {
            // The two buttons and cancelling the dialog resume this coroutine.
            val shouldDelete = suspendCoroutine<Boolean> { cont ->
                val builder = AlertDialog.Builder(context)
                builder.setMessage(R.string.qst_delete_photo)
                builder.setPositiveButton(R.string.btn_delete, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog : DialogInterface, which : Int) {
                        dialog.dismiss()
                        cont.resume(true)
                    }
                })
                builder.setNegativeButton(android.R.string.cancel, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog : DialogInterface, which : Int) {
                        dialog.dismiss()
                        cont.resume(false)
                    }
                })
                builder.setOnCancelListener { cont.resume(false) }
                builder.show()
            }
            if (!shouldDelete) {
                return@launch
            }
            with (viewModel) {
                // The claim is made a draft before its photos are changed.
                ensureDraft()
                val claim = claimState.value
                    ?: error("Cannot remove photo before claim has been loaded")
                // Removing a path that is not in the claim throws, and the message says whether
                // the file still exists.
                if (!claim.photos.contains(path)) {
                    error("Cannot remove photo which is not part of the claim: $path (exists: ${path.exists()})")
                }
                // The photos are copied and the first equal path is removed, so the old claim's
                // list is left unchanged.
                val newPhotos = ArrayList(claim.photos).apply { remove(path) }
                updateClaim(claim.copy(photos=newPhotos))
                // The file is removed in the view model's scope, so this does not depend on the
                // fragment's scope.
                viewModel.viewModelScope.launch { RemovePhotoCoroutine(this@with, path) }
            }
        }
    }

    override fun onPhotoClick(adapter : ClaimPhotoAdapter, path : File) {
        val activity = requireActivity()
        // This throws if the claim has not been loaded yet.
        ViewPhotoCoroutine(viewModel.claimState.value !!.photos, path, false, activity)
    }

    private companion object {

        /**
         * The request codes are distinct, so results and permission callbacks are not mixed up.
         */
        const val addPhotoRequest = 3001

        const val WRITE_EXT_PHOTO = 3002

        /** Copies the photo for the Java continuation SavePhotoContinuation. */
        @JvmStatic
        suspend fun savePhoto(owner: ClaimPhotosFragment, intent: Intent?, file: File) = owner.copyToTempFile(intent, file)

    }

}
