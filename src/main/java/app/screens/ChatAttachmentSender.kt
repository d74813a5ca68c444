/*
 * Sends one pending chat message for a trip, first uploading its attachment when it has one and no
 * attachment id yet, then posting the message with that id. Upload progress, the attachment id,
 * the error and the send status are all written onto the shared pending request, so a later run on
 * the same request resumes from the stored id instead of uploading again.
 */
package app.screens

import app.json.ApiResponses
import app.support.RiderSupport
import api.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

class ChatAttachmentSender(
    private val pendingUpload: PendingRequest,
    private val repo: ChatRepository,
) {
    /**
     * Every exception except cancellation is recorded on pendingUpload instead of being thrown.
     */
    suspend fun run() {
        try {
            val attachmentToUpload = pendingUpload.attachment
            // The attachment is uploaded only once; a retry reuses the stored attachment id.
            if (attachmentToUpload != null && pendingUpload.attachmentId == null) {
                // Bytes held in memory are used first; otherwise the file is read on the IO
                // dispatcher, and having neither fails the send with the generic localized error.
                val attachmentBytes = attachmentToUpload.bytes
                    ?: withContext(Dispatchers.IO) { attachmentToUpload.file?.readBytes() }
                    ?: throw IllegalStateException(RiderSupport.getLocalizedString("error.generic"))
                val uploadResponse = repo.core.apiClient.upload(
                    endpoint = "POST /v1/trips/{id}/chat/attachments",
                    pathParams = mapOf("id" to repo.tripId),
                    query = mapOf(
                        "kind" to attachmentToUpload.kind,
                        "client_upload_id" to pendingUpload.id,
                    ),
                    bytes = attachmentBytes,
                    contentType = attachmentToUpload.contentType,
                    onProgress = { fraction -> pendingUpload.progress.floatValue = fraction },
                )
                // A reply that is not a JSON object or has no attachment_id fails with the generic
                // error, leaving attachmentId null so the next run uploads again.
                pendingUpload.attachmentId = ApiResponses.getString(uploadResponse as? JsonObject, "attachment_id")
                    ?: throw IllegalStateException(RiderSupport.getLocalizedString("error.generic"))
            }
            // The message reuses the pending request's id as client_msg_id, the same id sent as
            // client_upload_id.
            val sentMessage = repo.core.apiClient.request(
                endpoint = "POST /v1/trips/{id}/chat/messages",
                pathParams = mapOf("id" to repo.tripId),
                body = ApiResponses.fieldMap(
                    "client_msg_id" to pendingUpload.id,
                    "body" to pendingUpload.body,
                    "quick_reply" to pendingUpload.quickReply,
                    "attachment_id" to pendingUpload.attachmentId,
                ),
            ) as? JsonObject
            pendingUpload.progress.floatValue = 1f
            // A non-object reply removes this exact pending entry from the local list by identity
            // comparison; an object reply is handed to the repository as the sent message.
            if (sentMessage == null) {
                repo.setLocalMessages(repo.localMessageList().filterNot { pending -> pending === pendingUpload })
            } else {
                repo.addMessage(sentMessage)
            }
            // The local file is deleted only after the message was posted, so a failed send keeps
            // it for the retry.
            attachmentToUpload?.file?.delete()
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the coroutine stops rather than marking the message as
            // failed.
            throw cancellation
        } catch (error: Exception) {
            pendingUpload.error.value = error
            // Progress drops back to zero so a failed send shows no partial upload.
            pendingUpload.progress.floatValue = 0f
            // Network failures stay pending so the message can be sent again later.
            pendingUpload.status.value = if (error is ApiException && error.code == "NETWORK") {
                SendStatus.PENDING
            } else {
                SendStatus.ERROR
            }
        }
    }
}
