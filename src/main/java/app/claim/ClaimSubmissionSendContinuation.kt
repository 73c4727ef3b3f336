package app.claim

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ClaimSubmissionService
import app.support.ClaimFormUtils
import logging.FLog

class ClaimSubmissionSendContinuation(private val service: ClaimSubmissionService, private val draftId: Long) {
    suspend fun invoke() {
        var success = false
        try {
            val context = service.appComponent.value as AppContext
            val claimDraftData = context.fileStore.getForm(draftId, ClaimReportDraft.Status.draft)
                ?: error("Cannot load saved form $draftId")

            val images = ClaimSubmissionService.prepareAttachments(service, claimDraftData)
            FLog.logDebug("ClaimSubmissionService", "form has ${images.count()} images")
            // The finally block deletes the prepared attachments whether submitClaim returns or
            // throws, and only logs each delete result.
            try {
                context.formStore.submitClaim(
                    ClaimFormUtils.parseClaimForm(claimDraftData.serializedForm),
                    claimDraftData.serializedData?.let { s -> FormValues(s) } ?: EmptyValueMap.EMPTY,
                    images)
            } finally {
                // Dispose images
                images.forEach { i ->
                    FLog.logDebug("ClaimSubmissionService", "deleting $i result: ${i.delete()}")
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
