/*
 * Edits a photo document: a square image preview plus a title and a relevant date. If there is no
 * "document" argument, the form starts from the "photo" file argument and saving inserts a new
 * document. Otherwise the existing document is loaded and saving updates it. loadForm defines the
 * fields and loadValues supplies their starting values. onViewCreated observes the saved form
 * state to refresh the image, and the save menu action validates the form, writes to
 * documentManager and pops the back stack.
 */
package app.claim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.claim.FormSchema.FormField
import app.claim.FormSchema.FormField.FieldKind.DateTimeKind
import app.claim.FormSchema.FormField.FieldKind.DateTimeKind.DateTimeMode
import app.claim.FormSchema.FormField.FieldKind.TextKind
import app.support.ClaimFormUtils
import app.view.detachFromParent
import app.util.getLongOrNull
import java.io.File
import kotlinx.coroutines.launch
import app.util.setToolbarTitle
import widgetlabs.amv.service.R

class EditDocumentFragment : FormFragment() {

    /**
     * Read once on first access; a missing key gives null, which selects create mode.
     */
    private val documentArgument: Long? by lazy { arguments.getLongOrNull("document") }
    /**
     * A "photo" value of any type other than File fails fast with IllegalStateException, and an
     * absent key yields null.
     */
    private val photoArgument: File? by lazy {
        val value = arguments?.get("photo")
        if (value != null) {
            value as? File ?: throw IllegalStateException(
                "Expected ${File::class} bundle key 'photo' but got ${value::class}: $value"
            )
        } else {
            null
        }
    }

    /**
     * Path of the image last handed to Picasso, used to skip reloading when other form values
     * change.
     */
    private var currentPhoto: File? = null
    var photoView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_edit_photodocument,
            container,
            false
        )

        return rootView
    }

    /**
     * The observer is bound to viewLifecycleOwner, but photoView is only cleared when the fragment
     * itself is destroyed.
     */
    override fun onDestroy() {
        photoView = null
        super.onDestroy()
    }

    override suspend fun loadValues(): ParcelableValueMap {
        val form = ClaimFormUtils.createDefault()

        val document = documentArgument
        if (document == null) {
            val photo = photoArgument
            // In create mode the photo path, or null when there is no photo, becomes the "file"
            // value.
            form.putString("file", photo?.path)
            return form
        } else {
            val model = mainActivity.documentManager
            val item = model.getDocument(document)
            // An unknown id leaves the defaults from createDefault with no "file", "title" or
            // "dateRelated" entries added.
            if (item != null) {
                form.putDate("dateRelated", item.dateRelated)
                // The document's file is stored relative to the documents directory and is
                // resolved to a full path for the form.
                val resolved = mainActivity.store.documentsDirectory.resolve(item.file)
                form.putString("file", resolved.path)
                form.putString("title", item.title)
            }
        }

        return form
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView = view.findViewById<ImageView>(R.id.image)

        // The preview is made square at screen width: on a 1080-pixel-wide display its height
        // becomes 1080.
        val length = imageView.resources.displayMetrics.widthPixels
        imageView.layoutParams.height = length
        photoView = imageView

        val focusedView = view.findViewById<View>(R.id.lyt_image)
        focusedView.detachFromParent()
        setFocusedView(focusedView)

        setToolbarTitle(R.string.ttl_edit_photo)

        val formModel = viewModel
        val liveData = formModel.savedState
        liveData.observe(viewLifecycleOwner) { form ->
            val file = form.getText("file")
            // Requires the form state to contain a non-null "file" entry.
            val photoFile = File(file!!)
            if (photoFile != currentPhoto) {
                currentPhoto = photoFile

                val imageView = photoView!!
                // The height set in onViewCreated serves as both target dimensions, so a
                // 1080-pixel-wide screen gets a 1080×1080 center-cropped image.
                val requiredWidth = imageView.layoutParams.height

                val request = mainActivity.picasso.load(photoFile)

                request.resize(requiredWidth, requiredWidth)

                request.centerCrop()
                request.into(imageView, null)
            }
        }
    }

    private suspend fun saveDocument() {
        // On failed validation nothing is written and the screen stays open.
        if (validateRequiredFields()) {
            val activity = this.activity!!

            val formModel = viewModel
            val formData = formModel.savedState.value!!

            val locationDate = formData.getDate("dateRelated")
            val imagePath = formData.getText("file")
            val imageFile = File(imagePath!!)
            val documentTitle = formData.getText("title")

            val documentId = documentArgument
            val model = mainActivity.documentManager

            // Only an insert receives the image file; an update sends just the title and date.
            if (documentId == null) {
                model.insertDocument(imageFile, documentTitle, locationDate)
            } else {
                model.updateDocument(documentId, documentTitle, locationDate)
            }

            // The back stack is popped only after the insert or update call returns.
            activity.supportFragmentManager.popBackStack()
        }
    }

    override suspend fun loadForm(): FormSchema {
        val formTitle = resources.getString(R.string.form_title)

        val textKind = TextKind(4, true)
        val formRelevantDate = resources.getString(R.string.form_relevant_date)

        val dateTimeKind = DateTimeKind(DateTimeMode.date)

        val fields = listOf(
            FormField(
                "title",
                textKind,
                formTitle
            ),
            FormField(
                "dateRelated",
                dateTimeKind,
                formRelevantDate
            )
        )

        return FormSchema(fields)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.act_save -> {
                // The save runs as a coroutine on the fragment's scope, and the menu event is
                // reported as handled right away.
                launch {
                    saveDocument()
                }

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_photo_document_edit, menu)
    }

    companion object {
        /** Saves the document for the Java continuation SaveDocumentContinuation. */
        @JvmStatic
        suspend fun saveDocument(owner: EditDocumentFragment) = owner.saveDocument()
    }
}
