/*
 * Lets the user pick a parking place by name from a list of nearby places, with a search box that
 * filters the list and offers the typed text as a choice of its own. PickerModel loads the places
 * once and turns the load result and the search query into LiveData streams for loading, error and
 * filtered list. The fragment observes these streams to switch between the loading, error and list
 * views. When the user picks a place, the fragment pops itself off the back stack and passes the
 * name to its target fragment.
 */
package app.claim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.RecyclerView
import app.util.setToolbarTitle
import app.view.detachFromParent as removeFromParent
import kotlinx.coroutines.launch
import adapter.ClaimsSectionAdapter
import adapter.ItemList
import widgetlabs.amv.service.R

class ParkingPlacePickerFragment : ScopedFragment(), ParkingPlaceAdapter.OnPlaceClickListener {

    /**
     * Implemented by the target fragment to receive the picked name, which is either a place's
     * name or the typed query.
     */
    interface PlaceSelectionListener {
        fun onPlaceSelected(picker: ParkingPlacePickerFragment, place: String)
    }

    /**
     * Its streams depend on each other: places and error both come from one load, and
     * filteredPlaces combines places with searchQuery.
     */
    class PickerModel(environment: ComponentProvider) : ViewModel() {

        // Emits null while loading, then either the found places or the failure.
        private val nearbyPlacesFlow: LiveData<Any?> = liveData {
            emit(null)
            try {
                val locationManager = environment.locationManager
                emit(locationManager.findNearbyPlaces())
            } catch (e: Exception) {
                emit(e)
            }
        }

        /**
         * Null while loading or after a failure, because the cast gives null for anything that is
         * not a collection.
         */
        val places: LiveData<Collection<NearbyPlace>?> =
            nearbyPlacesFlow.map { it as? Collection<NearbyPlace> }.distinctUntilChanged()

        /**
         * Null both while loading and after a successful load, so a non-null value always means
         * the load failed.
         */
        val error: LiveData<Exception?> = nearbyPlacesFlow.map { it as? Exception }.distinctUntilChanged()

        val searchQuery = MutableLiveData<String?>(null)

        /**
         * Recomputes on a change to either source. It stays null until places arrive, and matches
         * case-insensitively by substring before sorting by ascending distance, so the query "lot"
         * keeps "North Lot" and "Parking Lot B".
         */
        val filteredPlaces: LiveData<List<NearbyPlace>?> = object : MediatorLiveData<List<NearbyPlace>?>(), Observer<Any?> {
            init {
                addSource(places, this)
                addSource(searchQuery, this)
            }

            override fun onChanged(t: Any?) {
                value = places.value?.let { places ->
                    val query = searchQuery.value
                    (if (query != null) places.filter { it.name.contains(query, true) } else places)
                        .sortedBy { it.distance }
                }
            }
        }.distinctUntilChanged()

        @JvmField val searchQueryLive: LiveData<String?> = searchQuery.distinctUntilChanged()

        /**
         * Trims and maps blank text to null, so "  " clears the filter and " Lot " filters by
         * "Lot".
         */
        fun setQuery(text: String?) {
            searchQuery.value = text?.trim()?.takeUnless { it.isEmpty() }
        }
    }

    /**
     * Created lazily with the main activity as its ComponentProvider, so the model is first built
     * on the first access to value.
     */
    private val viewModelLazy = viewModel { PickerModel(getMainActivity()) }

    var adapter: ClaimsSectionAdapter? = null

    var searchView: SearchView? = null

    var footerView: View? = null

    var errorView: View? = null

    var loadingView: View? = null

    var recyclerView: RecyclerView? = null

    var useTypedPlaceText: TextView? = null

    var useTypedPlaceLayout: View? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.menu_search, menu)
        val item = menu.findItem(R.id.act_search)
        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

            // Collapsing the search action clears the filter, so the full list returns.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                viewModelLazy.value.setQuery(null)
                return true
            }
        })

        val view = item.actionView as SearchView
        view.queryHint = resources.getString(R.string.hint_search_place)
        view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(ignored: String): Boolean = true

            override fun onQueryTextChange(newText: String): Boolean {
                viewModelLazy.value.setQuery(newText)
                return true
            }
        })

        searchView = view
        // Copies a query that outlived the menu, for example after the menu is rebuilt, back into
        // the new SearchView.
        syncSearchQuery(viewModelLazy.value.searchQueryLive.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        setHasOptionsMenu(true)

        adapter = ClaimsSectionAdapter().apply { register(NearbyPlace::class.java, ParkingPlaceAdapter(context, this@ParkingPlacePickerFragment)) }

        view.findViewById<FrameLayout>(android.R.id.content)
        errorView = view.findViewById(R.id.error)
        loadingView = view.findViewById(R.id.loading)
        // The footer and the typed-place row are taken out of the layout and shown inside the list.
        footerView = view.findViewById<View>(R.id.footer).apply { removeFromParent() }
        val recyclerView = view.findViewById<RecyclerView>(android.R.id.list)
        recyclerView.adapter = adapter
        this.recyclerView = recyclerView
        val useTypedPlaceLayout = view.findViewById<View>(R.id.lyt_use_typed_place)
        useTypedPlaceLayout.removeFromParent()
        val useTypedPlaceText = useTypedPlaceLayout.findViewById<TextView>(R.id.txt_use_typed_place)
        useTypedPlaceText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Picking the typed row returns the current trimmed query, or does nothing if no
                // query is set.
                viewModelLazy.value.searchQueryLive.value?.let { returnSelectedPlace(it) }
            }
        })
        this.useTypedPlaceText = useTypedPlaceText
        this.useTypedPlaceLayout = useTypedPlaceLayout
        setToolbarTitle(R.string.ttl_choose_place)

        // The loading view is shown only when there are no places and no error. It is computed
        // both here and in the filteredPlaces observer because either stream may change last.
        viewModelLazy.value.error.observe(viewLifecycleOwner, Observer {
            errorView!!.isVisible = (it != null)
            loadingView!!.isVisible = (viewModelLazy.value.filteredPlaces.value == null && it == null)
        })
        // Re-renders the current places on a query change, because the typed-place header and its
        // text depend on the query.
        viewModelLazy.value.searchQueryLive.observe(viewLifecycleOwner, Observer { query ->
            syncSearchQuery(query)
            viewModelLazy.value.filteredPlaces.value?.let { showPlaces(it, query) }
        })
        viewModelLazy.value.filteredPlaces.observe(viewLifecycleOwner, Observer {
            loadingView!!.isVisible = (it == null && viewModelLazy.value.error.value == null)
            showPlaces(it, viewModelLazy.value.searchQueryLive.value)
        })
    }

    /**
     * Skips the update when the text already matches. setQuery fires onQueryTextChange, and
     * distinctUntilChanged on searchQueryLive keeps the resulting echo from looping.
     */
    private fun syncSearchQuery(query: String?) {

        val searchView = this.searchView ?: return

        val currentQuery = searchView.query?.toString() ?: ""
        if (query?.equals(currentQuery) == true)
            return

        searchView.setQuery(query, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_parking_place_picker, container, false)

    /**
     * The list is hidden until places exist. The typed-place header is shown only while a query is
     * set, and its text is refreshed only then.
     */
    private fun showPlaces(places: List<NearbyPlace>?, query: String?) {

        val adapter = this.adapter!!
        val recyclerView = this.recyclerView!!
        val useTypedPlaceText = this.useTypedPlaceText!!

        if (places == null) {
            recyclerView.isVisible = false
            return
        }

        if (query != null)
            useTypedPlaceText.text = resources.getString(R.string.tpl_use_typed_place, query)

        val items = ItemList()
        items.footer = footerView
        items.header = if (query != null) useTypedPlaceLayout else null
        items.items = places
        adapter.setSections(listOf(items), recyclerView)
        recyclerView.isVisible = true
    }

    override fun onPlaceClick(adapter: ParkingPlaceAdapter?, place: NearbyPlace) {
        returnSelectedPlace(place.name)
    }

    /**
     * Pops the picker first, then delivers the name only if the target fragment is a
     * ScopedFragment that implements PlaceSelectionListener; otherwise the name is dropped.
     */
    fun returnSelectedPlace(place: String) {

        requireFragmentManager().popBackStack()

        val source = targetFragment as? ScopedFragment ?: return
        val listener = source as? PlaceSelectionListener ?: return

        // whenStarted suspends until the target is at least STARTED, so the callback runs once the
        // target is back in front after the pop.
        source.launch {
            source.whenStarted { listener.onPlaceSelected(this@ParkingPlacePickerFragment, place) }
        }
    }

    override fun onDestroyOptionsMenu() {

        // Once this is null, syncSearchQuery returns early until the menu is created again.
        searchView = null

        super.onDestroyOptionsMenu()
    }

    override fun onDestroyView() {

        // These views exist only between onViewCreated and onDestroyView. The observers, which are
        // bound to viewLifecycleOwner, stop before this runs.
        errorView = null
        footerView = null
        adapter = null
        loadingView = null
        recyclerView = null
        useTypedPlaceText = null
        useTypedPlaceLayout = null

        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Asks the location manager to refresh after any permission result, whether or not the
        // permission was granted.
        getMainActivity().locationManager.refresh()
    }

    companion object {
        const val defaultFlag = 0
    }

    /** The picker's view model, for the Java click handlers. */
    fun getModel(): PickerModel = viewModelLazy.value
}
