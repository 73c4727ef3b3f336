/*
 * Hosts a claim editor in a ViewPager with one page per form section, then a photos page, then a
 * submission page. The page count comes from ClaimViewModel's claimState, and the selected page
 * lives in PageSelectionModel. Observers set up in onViewCreated push both values into the pager,
 * while onPageSelected writes swipes back through selectPage. Child pages call back through the
 * ClaimHost methods to jump to a field, move on, get autofill data and write section values into
 * the claim. A field focus requested by focusField is applied once the pager settles, and onPause
 * waits on outstanding claim saves.
 */
package app.claim

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.whenResumed
import androidx.viewpager.widget.ViewPager
import app.claim.SavedForm.SavedFormType
import app.support.ClaimFormUtils
import app.util.setToolbarSubtitle
import app.util.setToolbarTitle
import app.util.BundleBuilder
import app.util.getLongOrNull
import app.claim.viewModel as createViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import widgetlabs.amv.service.R

/**
 * This fragment displays a claim editor with one section per page
 */
class ClaimSectionsFragment :
    ScopedFragment(), ClaimHost, DocumentPickerFragment.Delegate, ViewPager.OnPageChangeListener {

  /**
   * Holds the selected page index in a ViewModel rather than in the pager. pageCount stays null
   * until the claim has loaded.
   */
  class PageSelectionModel(
      val pageCount: LiveData<Int>, initialPage: Int
  ) : ViewModel() {
    val selectedPage = MutableLiveData<Int>(initialPage)

    /**
     * Repeated values are dropped, so selecting page 3 twice notifies observers only once.
     */
    val currentPage = selectedPage.distinctUntilChanged()

    @MainThread
    fun selectPage(position: Int) {
      // Throws if called before pageCount has a value. Negative positions count back from the end,
      // so with 7 pages -2 becomes 5. A result outside 0 until pageCount leaves the selection
      // unchanged.
      val pageCount = this.pageCount.value ?: error("Cannot select page before model has been loaded")
      val fixedPosition = if (position < 0) position + pageCount else position
      if (fixedPosition in 0 until pageCount) {
        selectedPage.value = fixedPosition
      }
    }
  }


  /**
   * This adapter keeps track of the fragments instantiated for each page. Only the page in front
   * is resumed, so a section fills itself in and shows its banner when it comes to the front
   * (ClaimSectionFragment.onResume/onPause).
   */
  inner class PageAdapter(fragmentManager: FragmentManager) :
      FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Read from the shared page model, so the pager shows no pages until the claim has loaded.
     */
    val pageCount
        get() = pageViewModel.pageCount.value ?: 0

    /**
     * Maps each position to its currently instantiated page, kept up to date by instantiateItem
     * and destroyItem. It is used to translate between child fragments and positions.
     */
    val fragments = SparseArray<Fragment>()

    override fun getCount(): Int = pageCount

    override fun getItem(position: Int): Fragment = createFragment(position)

    private fun createFragment(position: Int): ScopedFragment {
      // Requires a loaded claim, because the !! throws on null.
      val claim = claimViewModel.claimState.value!!
      val form = claim.form

      // With 3 sections, positions 0 to 2 are ClaimSectionFragment pages with that section index,
      // 3 is the photos page and 4 is the submission page.
      return when {
        position < form.items.size ->
          ClaimSectionFragment().apply {
            arguments = BundleBuilder().apply {
              putLong("saved_form", claim.id)
              putInt("section", position)
            }.build()
          }
        position == form.items.size -> ClaimPhotosFragment().apply {
          arguments = BundleBuilder().apply {
            putLong("saved_form", claim.id)
          }.build()
        }
        else -> ClaimSubmissionFragment().apply {
          arguments = BundleBuilder().apply {
            putLong("saved_form", claim.id)
          }.build()
        }
      }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
      // super may hand back a fragment the FragmentManager restored instead of calling getItem, so
      // the returned object is the one recorded.
      val fragment = super.instantiateItem(container, position)
      fragments.put(position, fragment as Fragment)

      return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, fragment: Any) {
      // The entry is dropped before super tears the page down, so lookups stop finding it.
      fragments.remove(position)
      super.destroyItem(container, position, fragment)
    }

    /**
     * Negative positions count from the end, as in selectPage. Returns null for a page that is not
     * currently instantiated.
     */
    fun getFragmentAt(position: Int): ScopedFragment? =
      fragments.get(if (position < 0) position + this.count else position) as ScopedFragment?

    fun findPositionOf(fragment: ClaimSectionFragment?): Int? =
        fragments.indexOfValue(fragment).takeIf { it >= 0 }?.let { fragments.keyAt(it) }
  }

  /**
   * Holds the field values and key to focus once scrolling stops. focusField sets it, the
   * SCROLL_STATE_IDLE branch consumes it and onDestroyView clears it.
   */
  private var pending: Pair<FormTableEntryId?, String>? = null

  /**
   * Adds the photos and submission pages to the section count, so 4 sections give 6 pages.
   */
  private val pageViewModel: PageSelectionModel by createViewModel {
    // Sections, the photos page and the submission page
    val pageCount = claimViewModel.claimState.map { claim ->
      claim.form.items.size + 2
    }

    // The optional "position" argument must be an Int, and any other type throws. Without it the
    // pager starts on page 0.
    val initialPosition = arguments?.get("position")?.let { value ->
      value as? Int ?: error("Expected Long bundle key 'position' but got ${value::class}: $value")
    }
    PageSelectionModel(pageCount, initialPosition ?: 0)
  }
  /**
   * Loads the draft claim whose id is in the "saved_form" argument.
   */
  private val claimViewModel: ClaimViewModel by createViewModel {
    ClaimViewModel(mainActivity, null, claimId = arguments.getLongOrNull("saved_form"), claimStatus = SavedFormType.draft)
  }

  private var pageIndicator: View? = null
  private var pagerAdapter: PageAdapter? = null
  private var pager: ViewPager? = null

  /**
   * Returns without change until both the current page and the claim are known, which is why each
   * observer below calls it.
   */
  private fun updateTitle() {
    val pageIndex = pageViewModel.currentPage.value ?: return
    val claim = claimViewModel.claimState.value ?: return
    val items = claim.form.items
    setToolbarTitle(when {
      pageIndex < items.size -> items[pageIndex].label
      pageIndex == items.size -> this.getString(R.string.ttl_addPhotos)
      else -> this.getString(R.string.ttl_please_check)
    })
  }

  override fun focusField(
    child: Fragment, section: InsuranceRequest.Item, fieldKey: String, fieldValues: FormTableEntryId?
  ) {
    // Stores the field to focus, then selects the section's page. The focus itself is applied when
    // the pager reports SCROLL_STATE_IDLE.
    val claim = claimViewModel.claimState.value!!
    val index = claim.form.items.indexOf(section)
    this.pending = Pair(fieldValues, fieldKey)
    pageViewModel.selectPage(index)
  }

  /**
   * Gives null when there is no adapter or the fragment is not among the tracked pages.
   */
  private fun ClaimSectionFragment?.getPosition() = pagerAdapter?.findPositionOf(this)

  /**
   * Position 0 is filled from the stored address profile. Position 1 is filled from values in the
   * first section plus a policy number lookup. Every other position, and any page with nothing to
   * fill, yields null, so no hint is shown.
   */
  override fun createAutofill(fragment: ClaimSectionFragment?): ClaimFormAutofill? {
    val claim = claimViewModel.claimState.value!!
    val position = fragment.getPosition() ?: return null

    return ClaimFormUtils.createDefault().let { autofill ->
      when (position) {
        0 -> {
          // Copies the profile fields into the first section's keys.
          mainActivity.addressStore.address.also { profile ->
            autofill.putString("SonsVorname", profile.firstName)
            autofill.putString("SonsName", profile.lastName)
            autofill.putString("SonsStrasse", profile.street)
            autofill.putString("SonsPLZ", profile.postalCode)
            autofill.putString("SonsOrt", profile.city)
            autofill.putString("SonsTel", profile.phoneNumber)
          }
          // This check runs before the flag is added, so an empty profile gives null.
          if (autofill.map.isEmpty()) {
            return null
          }
          if (true) {
            autofill.map["SMeldung"] = true
          } else {
            autofill.remove("SMeldung")
          }
          return ClaimFormAutofill(
              getString(R.string.txt_profile_data_was_autocompleted),
              autofill
          )
        }
        1 -> {
          // Values entered in the first section
          val data =
              claim.form.items.first().form.toValues(claim.values)
          // Contact values are copied only when the first section's "SMeldung" value is true.
          if (data.getValue("SMeldung") == true) {
            autofill.put("VersVorname", data.getValue("SonsVorname"))
            autofill.put("VersName", data.getValue("SonsName"))
            autofill.put("VersStrasse", data.getValue("SonsStrasse"))
            autofill.put("VersPLZ", data.getValue("SonsPLZ"))
            autofill.put("VersOrt", data.getValue("SonsOrt"))
            autofill.put("VersTel", data.getValue("SonsTel"))
            autofill.put("VersVorname", data.getValue("SonsVorname"))
            autofill.put("VersVorname", data.getValue("SonsVorname"))
            autofill.put("VersVorname", data.getValue("SonsVorname"))
            autofill.putString(
                "email",
                mainActivity.addressStore.address.emailAddress
            )
          }

          // runBlocking holds the calling thread until each lookup finishes. The claim's own
          // policy is tried first, then a single policy for the listed non-motor types, then a
          // single motor policy. The first non-null result wins.
          var policyNumber = runBlocking { findPolicyNumber(this@ClaimSectionsFragment, claim) }
          val type = claim.form.type

          if (policyNumber == null && (type == InsuranceType.GlassInsurance.INSTANCE ||
                  type == InsuranceType.LiabilityInsurance.INSTANCE ||
                  type == InsuranceType.HouseholdInsurance.INSTANCE ||
                  type == InsuranceType.AccidentInsurance.INSTANCE ||
                  type == InsuranceType.BuildingInsurance.INSTANCE)) {
            policyNumber = runBlocking { findSingleVspPolicy(this@ClaimSectionsFragment) }
          }

          if (policyNumber == null && (type == InsuranceType.MotorLiabilityInsurance.INSTANCE ||
                  type == InsuranceType.MotorCascoInsurance.INSTANCE)) {
            policyNumber = runBlocking { MotorPolicyFinder(this@ClaimSectionsFragment).findSingleMotorPolicy() }
          }

          if (policyNumber != null) {
            // The key is set only when some lookup found a policy.
            autofill.putString("VSNRFrag", policyNumber.value)
          }

          // Don't display hint/autofill if  there's no data for it
          if (autofill.map.isEmpty()) {
            return null
          }

          return ClaimFormAutofill(
              getString(R.string.txt_data_was_autocompleted), autofill
          )
        }
        else -> return null
      }
    }
  }

  override fun showNextPage(child: ScopedFragment?) {
    // Clears focus before moving on. selectPage ignores a position past the last page, so nothing
    // happens on the last page.
    view?.findFocus()?.clearFocus()

    val pageViewModel = pageViewModel
    pageViewModel.currentPage.value?.let { currentPage ->
      pageViewModel.selectPage(currentPage + 1)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Child fragments do not get this result on their own here, so it is passed to every child.
    super.onActivityResult(requestCode, resultCode, data)

    // Manually dispatch event to all children.
    childFragmentManager.fragments.forEach { fragment ->
      fragment.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    this.pageIndicator = view.findViewById(R.id.page_indicator)

    // Uses childFragmentManager, so pages are child fragments of this one.
    this.pagerAdapter = PageAdapter(childFragmentManager)
    this.pager = view.findViewById<ViewPager>(R.id.viewpager).also { pager ->
      pager.adapter = pagerAdapter
      pager.addOnPageChangeListener(this)
    }

    setToolbarSubtitle("")

    // Title source is the flat claim instance. Updating this snapshot will update the title.
    claimViewModel.claimState.observe(viewLifecycleOwner, Observer { updateTitle() })

    // When the number of pages changes, start over
    pageViewModel.pageCount.observe(viewLifecycleOwner, Observer { pageCount ->
      pagerAdapter!!.let { pagerAdapter ->
        val pageIndicator = pageIndicator!!
        val pager = pager!!

        // The model keeps the selection, which is applied again without animation after the
        // adapter reset.
        val position = pageViewModel.currentPage.value

        // Reconfigure page count and notify listeners
        pagerAdapter.notifyDataSetChanged()

        // Reconfigure page indicator width
        pageIndicator.layoutParams.width = context!!.resources.displayMetrics.widthPixels / pageCount
        // Reassigning layoutParams makes the view lay out again at the new width. A 1080 px screen
        // with 6 pages gives 180 px.
        pageIndicator.layoutParams = pageIndicator.layoutParams

        // Reconfigure page selection and notify listeners
        pager.setCurrentItem(position ?: 0, false)
      }

      updateTitle()
    })

    // Pager page selection logic
    pageViewModel.currentPage.observe(viewLifecycleOwner, Observer { position ->
      if (pageViewModel.pageCount.value != null) {
        val pager = pager!!
        // Does nothing before pages exist. The resulting onPageSelected sees the model already at
        // this position and skips its work.
        pager.setCurrentItem(position, true)

        updateTitle()
      }
    })
  }

  /**
   * Handles swipes. When the position differs from the model, the outgoing page gets
   * userVisibleHint false and onStop, the incoming page gets true and onStart, and the new
   * position is written to the model.
   */
  override fun onPageSelected(position: Int) {
    val pagerAdapter = pagerAdapter!!
    // Throws if the model has no selected page yet.
    val lastPage = pageViewModel.currentPage.value!!
    if (position != lastPage) {
      pagerAdapter.getFragmentAt(lastPage)?.let { last ->
        last.userVisibleHint = false
        last.onStop()
      }
      pagerAdapter.getFragmentAt(position)?.let { next ->
        next.userVisibleHint = true
        next.onStart()
      }
      pageViewModel.selectPage(position)
    }
  }

  override fun updateSectionValues(fragment: ClaimSectionFragment?, values: Entity) {
    val pagerAdapter = this.pagerAdapter!!
    val claim = claimViewModel.claimState.value!!
    // Throws if the fragment is not a tracked page.
    val idx = pagerAdapter.findPositionOf(fragment)!!
    val section = claim.form.items[idx]

    val viewModel = claimViewModel
    // Only the fields of this section are copied into a mutable copy of the claim's values, so
    // other sections keep their values.
    val newValues = claim.values.mutableCopy().apply {
      for (field in section.form.fields) {
        put(field.key, values.getValue(field.key))
      }
    }

    viewModel.checkMainThread()
    val current = viewModel.claimState.value ?: error("Cannot update values claim has been loaded")
    // Replaces the claim with a copy holding the merged values.
    viewModel.updateClaim(current.copy(values = newValues))
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    val pageIndicator = pageIndicator!!
    // Moves the indicator with the drag. Position 2 with offset 0.5 and width 180 gives x = 450.
    pageIndicator.x = (position + positionOffset) * pageIndicator.layoutParams.width
  }

  override fun onPageScrollStateChanged(state: Int) {
    // Throws if the view is gone.
    val view = requireView()
    val pager = pager!!
    val pagerAdapter = pagerAdapter!!
    when (state) {
      ViewPager.SCROLL_STATE_DRAGGING -> {
        // Clear focus
        view.rootView.clearFocus()
      }
      ViewPager.SCROLL_STATE_IDLE -> {
        // Clear pending ref
        val (element, fieldKey) = pending ?: Pair(null, null)
        pending = null

        if (fieldKey != null) {
          val currentPosition = pager.currentItem
          // Focus is applied only if the current page is tracked and is a FormFragment.
          val current = pagerAdapter.getFragmentAt(currentPosition)

          (current as? FormFragment)?.focusItem(fieldKey, element, true)
        }
      }
    }
  }

  override fun showPhotosPage(fragment: ClaimSubmissionFragment?) {
    // -2 counts back from the end to the photos page, which sits just before submission.
    pageViewModel.selectPage(-2)
  }

  override fun getClaimViewModel(child: ScopedFragment) = claimViewModel

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_formshost, container, false)
  }

  override fun onDestroyView() {
    // Releases view references. The observers and listeners use !!, so they must not run after
    // this point.
    pageIndicator = null
    pagerAdapter = null
    pager = null
    pending = null

    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()

    // Wait until pending changes of the claim are saved
    runBlocking {
      // runBlocking keeps the main thread here until the save logic below completes.
      val viewModel = claimViewModel
      viewModel.checkMainThread()
      val saveJob = viewModel.saveJob
      if (saveJob != null) {
        // The reference is cleared before acting, so a later pause finds no job.
        viewModel.saveJob = null
        // A scheduled save that has not run is cancelled and replaced by an immediate saveDraft.
        // If the job is neither scheduled nor active, nothing happens.
        if (viewModel.saveScheduled) {
          viewModel.saveScheduled = false
          saveJob.cancel()
          viewModel.saveDraft()
        } else if (saveJob.isActive) {
          // A running save resumes on this (main) thread, which this wait holds: it is not joined
          // but cancelled, and the claim saved here.
          saveJob.cancel()
          viewModel.saveDraft()
        }
      }
    }
  }

  override fun onDelegateNotified(
    fragment: DocumentPickerFragment, document: Document?
  ) {
    // Throws if the view has been destroyed.
    val pagerAdapter = this.pagerAdapter!!
    // Finds the attached photos page and returns without action if there is none.
    val photos = childFragmentManager.fragments.firstOrNull { it is ClaimPhotosFragment } as? ClaimPhotosFragment ?: return

    // Delivery waits until both this fragment and the photos page are resumed, then passes the
    // document on to the photos page.
    launch {
      whenResumed {
        photos.whenResumed {
          Log.w(
              "ClaimSectionsFragment",
              "whenResumed"
          )

          photos.onDelegateNotified(fragment, document)
        }
      }
    }
  }
}
