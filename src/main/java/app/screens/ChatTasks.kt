package app.screens

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import app.session.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.serialization.json.JsonObject
import realtime.ConnectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Decodes image bytes at most 1600 px a side (DecodeBitmapCoroutine); null when they are not an image. */
fun decodeImage(bytes: ByteArray): Z.h_2? = DecodeBitmapCoroutine(bytes, null).l(Unit) as Z.h_2?

/** Runs [block] as the body of a compiled suspend lambda called with (argument, continuation). */
private fun runSuspend(continuation: Any?, block: suspend () -> Unit): Any? {
    @Suppress("UNCHECKED_CAST")
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** Reloads the chat each time the realtime connection comes back, for the messages missed while it was down. */
class ChatWatcherCoroutine(
    private val repository: ChatRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.core.realtime.connectionState.drop(1).filter { it == ConnectionState.CONNECTED }
            .collect(ChatEventHandler(repository, 0))
    }
}

/** Reloads the chat (launched when it opens, and on a message that arrives while it is open). */
class ChatRefreshLambda(private val repository: ChatRepository, completion: Continuation<*>?) : i3.e_2 {
    override fun h(p1: Any?, p2: Any?): Any? = runSuspend(p2) { repository.refresh() }
}

/** produceState body of the attachment viewer: the attachment's file in the cache, downloaded once. */
class DownloadLambda(
    private val context: Context,
    private val name: String,
    private val video: Boolean,
    private val session: AppSession,
    private val attachment: JsonObject,
    completion: Continuation<*>?,
) : i3.e_2 {
    override fun h(p1: Any?, p2: Any?): Any? = runSuspend(p2) {
        @Suppress("UNCHECKED_CAST")
        val state = p1 as ProduceStateScope<Any?>
        state.value = try {
            cacheMediaFile(context, name, video, session, attachment)
        } catch (e: Exception) {
            null
        }
    }
}

/** LaunchedEffect(item count) of the message list: keeps the newest message in view. */
class ScrollToBottomEffect(private val listState: s.w_2, completion: Continuation<*>?) : i3.e_2 {
    override fun h(p1: Any?, p2: Any?): Any? = runSuspend(p2) {
        val count = listState.d.layoutInfo.totalItemsCount
        if (count > 0) listState.d.animateScrollToItem(count - 1)
    }
}

/** Defaults of the chat's party roles; the chat screen touches it before it reads the rider's quick replies. */
object RoleDefaults
