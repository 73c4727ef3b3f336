/*
 * Shows every stored document in a photo grid and reports the one the user taps to the target
 * fragment. The view model loads the list once; the observer below switches between the empty view
 * and the grid and hands the adapter one section. A tap pops this fragment and reports the
 * document, while leaving without a tap makes onDestroy report null. The delegateNotified flag
 * shared by both paths stops a tap from being followed by a second, null report.
 */
package app.claim

import adapter.ItemList
import adapter.ClaimsSectionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import app.util.setToolbarTitle
import app.claim.viewModel as lazyViewModel
import widgetlabs.amv.service.R

class DocumentPickerFragment() : ScopedFragment(), PhotoGridAdapter.OnPhotoClickListener {

    private var adapter: ClaimsSectionAdapter? = null

    private var recyclerView: RecyclerView? = null

    private var emptyView: View? = null

    /**
     * Set by onPhotoClick before the pop, so onDestroy can skip the null report.
     */
    private var delegateNotified = false

    private val viewModel by lazyViewModel { Model(mainActivity) }

    class Model(environment: ComponentProvider) : ViewModel() {

        /**
         * The liveData builder runs when first observed and emits the document manager's full list
         * once.
         */
        val documents = liveData {
            emit(environment.documentManager.getAllDocuments())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val adapter = ClaimsSectionAdapter().apply {
            // Document entries are drawn by PhotoGridAdapter, whose clicks come back to
            // onPhotoClick.
            register(Document::class.java, PhotoGridAdapter(context, this@DocumentPickerFragment))
        }
        this.adapter = adapter

        emptyView = view.findViewById(android.R.id.empty)

        recyclerView = view.findViewById<RecyclerView>(android.R.id.list).apply {
            this.setAdapter(adapter)

            // The column count comes from a resource, so it can differ per device configuration.
            layoutManager = GridLayoutManager(context, resources.getInteger(R.integer.photo_grid_column_count))
        }

        setToolbarTitle(R.string.ttl_photoDocumentation)

        // The body reads the view model's current value, not the argument, and returns early if a
        // view, the adapter or the list is still null.
        viewModel.documents.observe(viewLifecycleOwner) {
            emptyView.let { emptyView ->
                if (emptyView == null) return@let

                this.adapter.let { adapter ->
                    if (adapter == null) return@let

                    recyclerView.let { recyclerView ->
                        if (recyclerView == null) return@let

                        viewModel.documents.value.let {
                            if (it == null) return@let

                            if (it.isEmpty()) {
                                emptyView.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                            } else {
                                emptyView.visibility = View.GONE
                                recyclerView.visibility = View.VISIBLE

                                // All documents go into one section with no header or footer.
                                val section = ItemList().apply {
                                    footer = null
                                    header = null
                                    items = it
                                }

                                adapter.setSections(listOf(section), recyclerView)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!delegateNotified) {
            notifyDelegate(null)
        }
    }

    private fun notifyDelegate(item: Document?) {
        // Only a target fragment that is a ScopedFragment and also implements Delegate is told;
        // otherwise the result is dropped.
        val delegate = targetFragment
        if (delegate !is ScopedFragment) return

        val listener = delegate as? Delegate
        if (listener == null) return

        delegate.launch {
            // The callback runs in the delegate's scope and waits until it is started, for example
            // after the pop brings it back on screen.
            delegate.whenStarted { listener.onDelegateNotified(this@DocumentPickerFragment, item) }
        }
    }

    override fun onPhotoClick(adapter: PhotoGridAdapter, item: Document) {
        val activity = requireActivity()
        delegateNotified = true

        activity.supportFragmentManager.popBackStack()
        notifyDelegate(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_select_photo, container, false)

    interface Delegate {

        fun onDelegateNotified(fragment: DocumentPickerFragment, item: Document?)
    }
}
