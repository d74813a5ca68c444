package app.screens

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import app.json.stringField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Fetches the image bytes behind [request]'s url, decodes them and publishes the bitmap to the
 * holder, caching it under [cacheKey]. Does nothing when an image is already shown, there is no
 * key, or [ignoreCache] or [isLoading] is set.
 */
class ImageLoader(
    private val cacheKey: String?,
    private val ignoreCache: Boolean,
    private val isLoading: Boolean,
    private val api: AppSession,
    private val request: JsonObject?,
    completion: Continuation<*>?,
) : i3.e_2 {
    override fun h(p1: Any?, p2: Any?): Any? {
        val block: suspend () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            invoke(p1 as ProduceStateScope<ImageBitmap?>)
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }

    suspend operator fun invoke(holder: ProduceStateScope<ImageBitmap?>) {
        // An image already shown is never replaced, and with no key nothing could be cached.
        if (holder.value != null || cacheKey == null || ignoreCache || isLoading) return
        val url = request?.stringField("url") ?: return
        // A missing url or a failed fetch leaves the holder as it was.
        val bytes = api.apiClient.fetchBytes(url) ?: return
        val loaded =
            withContext(Dispatchers.Default) {
                decodeImage(bytes)
            }
        // Only a decoded bitmap is cached; a failed decode still publishes null.
        if (loaded != null) ImageCacheHolder.cache.put(cacheKey, loaded)
        holder.value = loaded
    }
}
