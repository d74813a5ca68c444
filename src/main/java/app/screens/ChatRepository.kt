package app.screens

import G.d_2.J as mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import api.newCommandId
import app.json.objectList
import app.json.objectOrNull
import app.json.stringOrNull
import app.session.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/** S7.1 — Estado del chat de un viaje: mensajes del servidor, cola local de envíos y no leídos. */
class ChatRepository(
    @JvmField
    val core: AppSession,
    @JvmField
    val tripId: String,
    @JvmField
    val rideRef: String?,
    @JvmField
    val scope: CoroutineScope,
) {
    @JvmField
    val messages = mutableStateOf<List<JsonObject>>(emptyList())
    val localMessages = mutableStateOf<List<PendingRequest>>(emptyList())
    @JvmField
    val hasError = mutableStateOf(false)
    @JvmField
    val unreadCount = mutableIntStateOf(0)
    @JvmField
    val media = mutableStateOf<JsonObject?>(null)
    @JvmField
    var loaded = false
    @JvmField
    var syncJob: Job? = null

    @JvmField
    val currentUserId = ChatScreenKt.userIdOf(core)

    fun messageList(): List<JsonObject> = messages.value
    fun localMessageList(): List<PendingRequest> = localMessages.value

    /**
     * Agrega un mensaje si su message_id no está aún, reordena la lista y quita de la
     * cola local el envío con el mismo client_msg_id.
     */
    fun addMessage(message: JsonObject): Boolean {
        // Messages without message_id are rejected, and a known id returns false, so socket and
        // refresh deliveries never double up.
        val id = stringOrNull(message, "message_id") ?: return false
        if (messageList().any { stringOrNull(it, "message_id") == id }) return false
        // Kept sorted by MessageComparator after every insert.
        messages.value = (messageList() + message).sortedWith(CreatedAtComparator())
        // A server copy of a local send drops its pending entry so it is not shown twice.
        val clientMsgId = stringOrNull(message, "client_msg_id")
        if (clientMsgId != null) {
            setLocalMessages(localMessageList().filter { it.id != clientMsgId })
        }
        return true
    }

    /**
     * Carga GET /chat, recorta la cola local con los client_msg_id confirmados y, si aún
     * no se cargó, calcula los no leídos. Al terminar marca [hasError], falle o no.
     */
    suspend fun refresh() {
        try {
            val response = core.apiClient.request(
                "GET /v1/trips/{id}/chat",
                pathParams = mapOf("id" to tripId),
            )
            val data = response as? JsonObject
            messages.value = objectList(data, "messages")
            media.value = objectOrNull(data, "media")
            // Pending entries whose id matches a confirmed client_msg_id are dropped; the rest
            // stay queued.
            val confirmed = messageList().mapNotNull { stringOrNull(it, "client_msg_id") }.toHashSet()
            setLocalMessages(localMessageList().filter { it.id !in confirmed })
            if (!loaded) {
                // Unread means sent by someone else and without read_at.
                unreadCount.intValue = messageList().count {
                    stringOrNull(it, "sender_id") != currentUserId && stringOrNull(it, "read_at") == null
                }
            }
        } catch (e: Exception) {
        }
        hasError.value = true
    }

    fun sendMessage(text: String, quickReply: String?) {
        // This id is what addMessage and refresh compare with client_msg_id.
        val local = PendingRequest(
            newCommandId(),
            if (quickReply != null) "QUICK_REPLY" else "TEXT",
            text,
            quickReply,
            null,
        )
        // Queued before sending so it appears at once.
        setLocalMessages(localMessageList() + local)
        trySend(local)
    }

    fun setLocalMessages(list: List<PendingRequest>) {
        localMessages.value = list
    }

    /** Lanza el envío de un mensaje local, salvo que ya esté subiendo. */
    fun trySend(local: PendingRequest) {
        // Ya hay un envío en vuelo para este mensaje → no duplicar.
        if (local.status() == SendStatus.SENDING && local.progress.floatValue > 0f) return
        // Reset before launching so a retry shows as sending with no earlier result.
        local.status.value = SendStatus.SENDING
        local.error.value = null
        scope.launch { ChatAttachmentSender(local, this@ChatRepository).run() }
    }
}
