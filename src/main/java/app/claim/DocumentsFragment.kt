/*
 * Shows the claim's documents as a photo grid and lets the user add new ones from the gallery, the
 * camera or a chooser offering both. Documents are reloaded on every start into a single section
 * of ClaimsSectionAdapter, which also receives the empty view and the add-buttons footer. Adding
 * goes through pickImage, which first asks for storage permission and then starts an activity with
 * request code 1. onActivityResult saves that result from photoFile and opens
 * EditDocumentFragment, while tapping a photo opens DocumentFragment.
 */
package app.claim

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemList
import adapter.ClaimsSectionAdapter
import app.util.BundleBuilder
import app.support.ClaimFormUtils
import app.util.setToolbarTitle
import app.view.detachFromParent as removeFromParent
import kotlinx.coroutines.launch
import widgetlabs.amv.service.R
import java.io.File

class DocumentsFragment : ScopedFragment(), PhotoDocumentationAdapter.OnPhotoClickListener {

	enum class ImageSource {
		all, camera, gallery
	}

	// the photo file is saved across rotation
	private var photoFile: File? = null
	/**
	 * Holds the source the user asked for while the storage permission request is pending.
	 * onRequestPermissionsResult reads it to repeat pickImage, and pickImage clears it once the
	 * permission is there.
	 */
	private var imageSource: ImageSource? = null

	// delegates
	private lateinit var _documentationDelegate: ActivityHolder

	// views
	private lateinit var recyclerView: RecyclerView
	private lateinit var emptyView: View
	private lateinit var footerView: View
	private lateinit var _documentationAdapter: PhotoDocumentationAdapter
	lateinit var listAdapter: ClaimsSectionAdapter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// activity!! throws if the fragment is not attached; the adapter and delegate are built
		// from this activity once per fragment instance.
		val context = activity!!
		setHasOptionsMenu(true)
		_documentationAdapter = PhotoDocumentationAdapter(context, this)
		_documentationDelegate = ActivityHolder(context)
		if (savedInstanceState != null) {
			// Restores the target file of a pick started before the fragment was recreated, so
			// onActivityResult can still find it.
			photoFile = savedInstanceState.getSerializable("file") as File?
		}
	}

	override fun onCreateView(inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?): View? =
			inflater.inflate(R.layout.fragment_photo_documentation, container, false)

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_photo_documentation, menu)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setToolbarTitle(R.string.ttl_photoDocumentation)
		emptyView = view.findViewById(android.R.id.empty)
		footerView = view.findViewById(R.id.lyt_add_buttons)
		val photosButton = view.findViewById<View>(R.id.btn_gallery)
		photosButton.setOnClickListener {
			launch {
				pickImage(ImageSource.gallery)
			}
		}
		val cameraButton = view.findViewById<View>(R.id.btn_capture_photo)
		cameraButton.setOnClickListener {
			launch {
				pickImage(ImageSource.camera)
			}
		}
		recyclerView = view.findViewById<View>(android.R.id.list) as RecyclerView
		// Both views are taken out of the inflated layout so the section adapter can show them
		// inside the list, as the empty view and the footer.
		emptyView.removeFromParent()
		footerView.removeFromParent()
		listAdapter = ClaimsSectionAdapter().apply {
			register(Document::class.java, _documentationAdapter)
		}
		val columnCount = resources.getInteger(R.integer.photo_grid_column_count)
		recyclerView.layoutManager = GridLayoutManager(context, columnCount).apply {
			spanSizeLookup = DocumentsSpanSizeLookup(this@DocumentsFragment, columnCount)
		}
		recyclerView.adapter = listAdapter
	}

	override fun onPhotoClick(adapter: PhotoDocumentationAdapter, item: Document) {
		val itemId = item.id
		val fragment = DocumentFragment().apply {
			arguments = BundleBuilder().apply {
				putLong("document", itemId)
			}.build()
		}
		_documentationDelegate.activity.supportFragmentManager.run {
			val transaction = beginTransaction()
			with(ClaimFormUtils) { transaction.setPopBottomAnimations() }
			transaction.replace(R.id.fragment_container, fragment)
			// The back stack entry name carries the document id, for example view_document_42.
			transaction.addToBackStack("view_document_$itemId")
			transaction.commit()
		}
	}

	override fun onStart() {
		super.onStart()
		// Reloading on each start refreshes the grid whenever the fragment is shown again, such as
		// after popping back from a fragment it pushed.
		launch { loadDocuments() }
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			// Request code 1 is the one pickImage uses for every source, so gallery, camera and
			// chooser results all arrive here; a cancelled pick does nothing.
			1 -> {
				if (resultCode == Activity.RESULT_OK) {
					launch {
						// photoFile is set by pickImage before the activity starts and survives
						// recreation. Without it, or when the file manager reports the file
						// missing, the result is dropped.
						val file = photoFile ?: return@launch
						if (!mainActivity.fileManager.fileExists(file)) {
							return@launch
						}
						// saveCapturedImage gets both the returned intent and the prepared file.
						// The URI it returns is passed to EditDocumentFragment under photo.
						val documentUri = mainActivity.documentManager.saveCapturedImage(data, file)
						val fragment = EditDocumentFragment().apply {
							arguments = BundleBuilder().apply {
								values["photo"] = documentUri
							}.build()
						}
						_documentationDelegate.activity.supportFragmentManager.run {
							val transaction = beginTransaction()
							with(ClaimFormUtils) { transaction.setPopBottomAnimations() }
							transaction.replace(R.id.fragment_container, fragment)
							transaction.addToBackStack("create_photo")
							transaction.commit()
						}
					}
				}
			}
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int,
											permissions: Array<String>,
											grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		launch {
			// Retried only once granted: after a refusal a new request would be refused at once,
			// again and again.
			if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults.isNotEmpty()
					&& grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
				// imageSource is non-null only when pickImage stopped to wait for the permission.
				imageSource?.let {
					pickImage(it)
				}
			}
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.act_add) {
			launch {
				pickImage(ImageSource.all)
			}
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable("file", photoFile)
	}

	private suspend fun loadDocuments() {
		val allDocuments = mainActivity.documentManager.getAllDocuments()
		// With no documents the section holds no items and shows only the empty view and the
		// add-buttons footer.
		if (allDocuments.isEmpty()) {
			listAdapter.setSections(listOf(ItemList().apply {
				footer = this@DocumentsFragment.footerView
				emptyView = this@DocumentsFragment.emptyView
				items = null
			}), recyclerView)
		} else {
			// calculate the number of rows that will be visible
			// as a list of files. If the number of rows fits in
			// the measured area, then we'll display the footer
			// view. If we have more rows than that, then we'll
			// have to hide the footer view because it'll be
			// offscreen, at the end of the list.
			val rowCount = Math.ceil(allDocuments.size.toDouble() / _documentationAdapter.columnCount)
					.toInt()
			val listHeight = recyclerView.measuredHeight
			val rowHeight = _documentationAdapter.itemSize
			// For example, 7 documents in 3 columns give 3 rows. A 900 px list with 200 px rows
			// fits 900 / 200 = 4 whole rows, and since 3 < 4 the footer is kept. Before the first
			// layout measuredHeight is 0, so the footer is left out.
			val listFooterView = when (rowCount < listHeight / rowHeight) {
				true -> footerView
				else -> null
			}
			listAdapter.setSections(listOf(ItemList().apply {
				footer = listFooterView
				emptyView = null
				items = allDocuments
			}), recyclerView)
		}
	}

	suspend fun pickImage(source: ImageSource) {
		// A false result means the pick cannot go on yet. The source is stored so
		// onRequestPermissionsResult can repeat this call once the request, made with code 1, is
		// granted.
		if (!mainActivity.permissionHelper.requestStoragePermission(this, 1)) {
			imageSource = source
			return
		}
		imageSource = null
		// The file is created for every source before any activity starts. It is kept in
		// photoFile, so onSaveInstanceState can save it and onActivityResult can use it.
		val file = mainActivity.fileManager.createDefaultFile()
		photoFile = file
		when (source) {
			ImageSource.all -> {
				val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
					type = "image/*"
				}
				val takePictureIntent =
						Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
								FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", file))
				Intent.createChooser(intent, getString(R.string.ttl_newDocument)).apply {
					// EXTRA_INITIAL_INTENTS puts the camera next to the image pickers, so one
					// chooser dialog offers both.
					putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePictureIntent))
				}.run {
					startActivityForResult(this, 1)
				}
			}
			ImageSource.gallery -> Intent(Intent.ACTION_GET_CONTENT).apply {
				type = "image/*"
			}.run {
				startActivityForResult(this, 1)
			}
			ImageSource.camera -> {
				Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
						FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", file)).run {
					startActivityForResult(this, 1)
				}
			}
		}
	}

}
