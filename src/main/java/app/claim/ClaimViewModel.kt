/*
 * Holds one insurance claim being edited and persists it through the form repository from
 * ComponentProvider. While mutableClaim is null, claimState loads the stored form for claimId, or
 * saves a new one built from claimDetails. Once updateClaim sets a value, claimState re-emits that
 * edit. Each update also schedules saveDraft after a 200 ms pause, so only the last of several
 * quick edits is written. Photos can be added only to drafts.
 */
package app.claim

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.claim.SavedForm.SavedFormType
import app.claim.Claim as ClaimState
import app.support.ClaimFormUtils
import app.support.ClaimFormUtils.toJson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClaimViewModel(
    val repository: ComponentProvider,
    claimDetails: InsuranceRequest?,
    private var claimId: Long?,
    private val claimStatus: SavedFormType
) : ViewModel() {

    val maxPhotos = 5
    val mutableClaim = MutableLiveData<ClaimState?>(null)

    // Emits the edited claim, or loads the stored draft (creating one if there is no id yet).
    @JvmField val claimState: LiveData<ClaimState> = mutableClaim.asFlow().map { claimState ->
        if (claimState != null) return@map claimState
        val id = claimId
        // With no id, a new form is saved from claimDetails, which must then be non-null; an id
        // with no stored form throws.
        val draft = if (id == null) null else {
            repository.getFormRepository().getForm(id, claimStatus) ?: error("Cannot find draft: $id")
        }
        val claim = draft ?: repository.getFormRepository().saveForm(
            claimStatus,
            withContext(Dispatchers.IO) {
                requireNotNull(claimDetails).toJson()
            },
            listOf(),
            null
        )
        // Remembering the new id means a later reload fetches this form instead of saving another.
        claimId = claim.id
        val details = withContext(Dispatchers.IO) {
            ClaimFormUtils.parseClaimForm(claim.serializedForm)
        }
        val values = claim.serializedData?.let(::FormValues) ?: EmptyValueMap.INSTANCE
        ClaimState(details, claim.id, claim.photos, values)
    }.asLiveData()
    var saveJob: Job? = null
    var saveScheduled = false

    fun addPhoto(photo: File) {
        ensureDraft()
        val claim = claimState.value ?: error("Cannot add photo before claim has been loaded")

        // With four photos the check passes and a fifth is added; with five it throws.
        check(claim.photos.size < maxPhotos) {
            "Cannot add more than $maxPhotos photos"
        }

        val fileStore = repository.getFileManager()
        val cacheDir = fileStore.getCachedDirectory()
        val filename = photo.relativeToOrNull(cacheDir)


        // Only files inside the cache directory are accepted: with cache /c, /c/a.jpg becomes
        // a.jpg, while /x/b.jpg becomes ../x/b.jpg and is rejected.
        if (filename == null || filename.startsWith("..")) {
            error("Invalid photo path: $photo")
        }

        val newModel = claim.copy(photos = claim.photos + filename)

        updateClaim(newModel)
    }

    suspend fun removePhoto(file: File) {
        val fileManager = repository.getFileManager()

        val cacheDir = repository.getFileManager().getCachedDirectory()
        val path = cacheDir.resolve(file)

        fileManager.deleteFile(path)
    }

    suspend fun saveDraft() {
        // Does nothing until the claim has loaded.
        val claim = claimState.value ?: return
        repository.getFormRepository().saveDraft(
            claim.id,
            claim.photos,
            claim.values.toJson(),
            claim.form.toJson()
        )
    }

    fun updateClaim(claim: ClaimState) {
        mutableClaim.value = claim
        saveDraftDelayed()
    }

    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }

    private fun saveDraftDelayed() {
        saveScheduled = true
        // Cancelling the pending job restarts the 200 ms wait, so edits at 0 and 150 ms give one
        // save near 350 ms.
        saveJob?.cancel()
        saveJob = viewModelScope.launch {
            delay(200)
            saveScheduled = false
            saveDraft()
        }
    }

    fun ensureDraft() {
        check(claimStatus == SavedFormType.draft) {
            "Cannot modify a claim which has already been sent"
        }
    }
}
