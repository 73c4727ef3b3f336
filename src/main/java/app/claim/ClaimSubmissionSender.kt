/*
 * Sends one saved claim draft to the server as a coroutine body run for ClaimSubmissionService. It
 * loads the draft by id from the form repository of the service's environment and prepares its
 * attachments. It then hands the parsed form, its values and the attachments to the claim API
 * client, and deletes the attachments afterwards. Whatever happens, a local completion broadcast
 * goes out and the service stops itself.
 */
package app.claim

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ClaimSubmissionService
import app.support.ClaimFormUtils
import logging.FLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ClaimSubmissionSender(private val service: ClaimSubmissionService, private val draftId: Long) :
    Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    /** For the service, which launches the sending as a coroutine block. */
    constructor(service: ClaimSubmissionService, draftId: Long, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(service, draftId)

    /**
     * Starts the suspending invoke() directly with completion as its continuation, and returns
     * either its result or the suspended marker; the scope argument is not used.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun invoke() {
        var success = false
        try {
            // The lazy environment is cast to ComponentProvider, so another type throws
            // ClassCastException, which the catch below turns into a failed send.
            val environment = service.lazyEnvironment.value as ComponentProvider
            val claimDraftData = environment.formRepository.getForm(draftId, SavedForm.SavedFormType.draft)
                ?: error("Cannot load saved form $draftId")

            val images = ClaimSubmissionService.prepareAttachments(service, claimDraftData)
            FLog.logDebug("ClaimSubmissionService", "form has ${images.count()} images")
            // The finally block deletes the prepared attachments whether submitClaim returns or
            // throws, and only logs each delete result.
            try {
                // A draft without serialized data is sent with the empty value map instead of
                // null.
                environment.claimApiClient.submitClaim(
                    ClaimFormUtils.parseClaimForm(claimDraftData.serializedForm),
                    claimDraftData.serializedData?.let { s -> FormValues(s) } ?: EmptyValueMap.INSTANCE,
                    images)
            } finally {
                // Dispose images
                images.forEach { image ->
                    FLog.logDebug("ClaimSubmissionService", "deleting $image result: ${image.delete()}")
                }
            }
            FLog.logDebug("ClaimSubmissionService", "sending form successful")
            success = true
        } catch(e: Throwable) {
            // Catching Throwable means every failure, including a draft that cannot be loaded,
            // still reaches the broadcast and stopSelf below.
            FLog.logError("ClaimSubmissionService", e, "sending form failed")
        }

        // Sent on every path, with success true only when submitClaim returned without throwing.
        LocalBroadcastManager.getInstance(service).sendBroadcast(
            Intent("ClaimSubmissionService.completion")
                .putExtra("ClaimSubmissionService.success", success))
        service.stopSelf()
    }
}
