/*
 * Shows every stored document as a swipeable, zoomable photo pager, with a toolbar menu to share,
 * edit or delete the shown document. onCreate reads the requested document id from the arguments,
 * and onViewCreated finds the views and builds the adapter. Each onStart launches loadDocuments,
 * which fills the adapter, attaches it to the pager and jumps to the requested page. The
 * documentId field is shared state: loadDocuments reads it to choose a page, and updateToolbar
 * sets it to the shown document so that a later reload returns to the same photo.
 */
package app.claim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.view.ActionBarUtils
import kotlinx.coroutines.launch
import app.support.ClaimFormUtils.setPopBottomAnimations
import app.util.setToolbarTitle
import app.util.BundleBuilder
import widgetlabs.amv.service.R
import java.io.File
import java.text.SimpleDateFormat

class DocumentFragment : ScopedFragment() {
    private var viewMode = 0

    private lateinit var _documentsDelegate: ActivityHolder
    private lateinit var photosAdapter: PhotoAdapter

    private lateinit var toolbar: Toolbar
    private lateinit var viewPager: ViewPager
    private lateinit var dateFormat: SimpleDateFormat

    private var documentId: Long? = null
    /**
     * Holds the file returned by the share call, so that onStart can delete it when the fragment
     * comes back into view.
     */
    private var loadedFile: File? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The adapter is attached only after the first load, so until then no document can be
        // looked up and the item goes to the default handling.
        if (viewPager.adapter == null) return super.onOptionsItemSelected(item)
        val document = photosAdapter.documents[viewPager.currentItem]
        when (item.itemId) {
            R.id.act_share -> {
                launch {
                    loadedFile = mainActivity.documentManager.shareDocument(document.id)
                }
            }
            R.id.act_edit -> {
                val delegate = _documentsDelegate
                val fragment: Fragment = EditDocumentFragment()
                val bundleBuilder = BundleBuilder()
                bundleBuilder.put("document", document.id)
                fragment.arguments = bundleBuilder.build()
                val transaction = delegate.activity.supportFragmentManager.beginTransaction()
                transaction.setPopBottomAnimations()
                transaction.replace(R.id.fragment_container, fragment)
                // The back stack entry name includes the id, for example "edit_document_42" for id
                // 42.
                transaction.addToBackStack("edit_document_" + document.id)
                transaction.commit()
            }
            R.id.act_delete -> {
                val alert = androidx.appcompat.app.AlertDialog.Builder(context!!)
                alert.setMessage(R.string.qst_delete_photo)
                // Only the positive button acts. Deletion is left to DeleteClickListener, which
                // gets this fragment and the id of the page shown when the menu item was picked.
                alert.setPositiveButton(R.string.btn_delete, DeleteClickListener(
                    this,
                    document.id
                )
                )
                alert.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                alert.show()
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        viewPager = view.findViewById(R.id.viewpager)

        // The adapter is built here but attached to the pager only in loadDocuments, after its
        // documents list is set, because reading the lateinit list earlier would throw.
        photosAdapter = PhotoAdapter()
        viewPager.addOnPageChangeListener(DocumentPageChangeListener(this))

        // The title stays empty until updateToolbar sets it for the shown document.
        setToolbarTitle("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = activity!!
        setHasOptionsMenu(true)
        viewMode = 2
        _documentsDelegate = ActivityHolder(context)

        // Bundle.getLong returns 0 when the key is missing, so documentId is never null after this
        // line.
        documentId = arguments!!.getLong("document")
        dateFormat = SimpleDateFormat("dd.MM.yyyy")
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.menu_photo_document_overview, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_photo_document_overview, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including the return from sharing; the null-safe call skips it when
        // nothing was shared.
        loadedFile?.delete()
        launch {
            loadDocuments()
        }
    }

    suspend fun loadDocuments() {
        val documents = mainActivity.documentManager.getAllDocuments()
        // With no documents left, for example after the last one was deleted, the screen pops
        // itself off the back stack.
        if (documents.isEmpty()) {
            activity!!.supportFragmentManager.popBackStack()
        } else {
            photosAdapter.documents = documents
            // Assigning the adapter again makes the pager rebuild its pages from the new list.
            viewPager.adapter = photosAdapter

            val documentId = documentId
            if (documentId != null) {
                // falls back to the first page when the requested document is not in the list
                var index = 0
                // Example: with ids 5, 9 and 12 and a documentId of 9, the loop stops at i = 1, so
                // page 1 is shown and the toolbar describes document 9.
                for (i in documents.indices) {
                    if (documents[i].id == documentId) {
                        // updateToolbar sets the id again to the shown document, so a reload in
                        // onStart returns to it. If no match is found, the first page is shown.
                        this.documentId = null
                        index = i
                        break
                    }
                }
                viewPager.currentItem = index
                updateToolbar(index)
            }
        }
    }

    fun updateToolbar(index: Int) {
        val document = photosAdapter.documents[index]
        documentId = document.id
        val title = document.title
        if (title == null) {
            toolbar.setTitle(R.string.ttl_no_title)
        } else {
            toolbar.title = title
        }
        // The related date is preferred, and the creation date is used when it is null.
        toolbar.subtitle = dateFormat.format(document.dateRelated ?: document.dateCreated)
    }

    inner class PhotoAdapter : PagerAdapter() {
        val screenWidth = resources.displayMetrics.widthPixels
        /**
         * Example: on a display 1920 pixels high with a 168-pixel action bar, images are limited
         * to 1752 pixels high. The sizes are read once, when the adapter is built.
         */
        val contentHeight = resources.displayMetrics.heightPixels - ActionBarUtils.getActionBarSize(resources)

        lateinit var documents: List<Document>
        override fun getCount(): Int {
            return documents.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val document = documents[position]

            val view = com.github.chrisbanes.photoview.PhotoView(context)
            view.setZoomable(true)
            view.setOnPhotoTapListener(PhotoTapListener(this@DocumentFragment))

            // Only the name of the document's file is used, and the image is loaded from the
            // store's documents directory.
            val image = mainActivity.picasso.load(File(mainActivity.store.documentsDirectory, document.file.name))
            image.resize(screenWidth, contentHeight)
            // Together with resize, this scales the image to fit inside the screen width and
            // content height, keeping its aspect ratio without cropping.
            image.centerInside()
            image.into(view, null)

            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * instantiateItem returns the page view itself as the key, so an identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    }

    companion object {
        /** Reloads the documents for the Java continuations RefreshContentContinuation and RefreshDocumentsContinuation. */
        @JvmStatic
        suspend fun loadDocuments(owner: DocumentFragment) = owner.loadDocuments()
    }
}
