/*
 * Loads a picked image or video into a chat attachment on the IO dispatcher and publishes it
 * through the uploading state. Launches enter through h, which runs invoke with the caller's
 * continuation, while the secondary constructor casts the untyped states. A failed load shows a
 * localized message instead, and cleanup runs in every outcome.
 */
package app.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.map.ButtonStyleType
import app.ui.showMessage
import app.support.RiderSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import notify.TooBigException
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Loads the picked media into an attachment off the main thread, reporting oversized or unsupported
 * media; always clears [busy] and deletes [tempFile] afterwards.
 */
class ChatMediaUpload(
    private val isVideo: Boolean,
    private val context: Context,
    private val uri: Uri,
    private val maxBytes: Int,
    private val params: JsonObject,
    private val uploading: MutableState<Attachment?>,
    private val busy: MutableState<Boolean>,
    private val tempFile: File?,
) : i3.e_2 {
    /** The launch form ChatScreenKt.uploadAttachment uses: the temp file first, the coroutine's completion last. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        tempFile: File?, isVideo: Boolean, context: Context, uri: Uri, maxBytes: Int, params: JsonObject,
        uploading: MutableState<*>, busy: MutableState<*>, completion: Continuation<*>?,
    ) : this(isVideo, context, uri, maxBytes, params, uploading as MutableState<Attachment?>, busy as MutableState<Boolean>, tempFile)

    /**
     * p1 is ignored and p2 is the completion; the result is either the suspension marker or the
     * finished Unit.
     */
    override fun h(p1: Any?, p2: Any?): Any? {
        val block: suspend () -> Unit = { invoke() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }

    suspend operator fun invoke() {
        try {
            val attachment = withContext(Dispatchers.IO) {
                if (isVideo) loadVideo(context, uri, maxBytes, params) else loadImage(context, uri, maxBytes, params)
            }
            // Set only after a successful load, so a failed load leaves the previous attachment in
            // place.
            uploading.value = attachment
        } catch (e: TooBigException) {
            // Shifting right by 20 gives whole megabytes, rounded down, so 15,728,640 bytes shows
            // as 15.
            val mb = maxMediaBytes(params) shr 20
            showMessage(RiderSupport.getLocalizedString("chat.media.tooBig", Pair("mb", mb)), ButtonStyleType.BAD)
        } catch (e: Exception) {
            // Any other Exception reports the media as unsupported, so the TooBigException catch
            // above must stay first.
            showMessage(RiderSupport.getLocalizedString("chat.media.unsupported"), ButtonStyleType.BAD)
        } finally {
            // Runs after success or failure, so the busy flag never stays set.
            busy.value = false
            tempFile?.delete()
        }
    }
}
