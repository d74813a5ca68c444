package app.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.showInfo
import app.support.RiderSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Uploads a chosen photo as the profile photo and bumps its version on success. */
class ProfilePhotoUpload(
    private val apiClient: AppSession,
    private val uploading: MutableState<Boolean>,
    private val error: MutableState<Exception?>,
    private val context: Context,
    private val uri: Uri,
    private val photoCount: MutableIntState,
) : i3.e_2 {
    /** The account photo picker's job (UriPickerCallback), launched on the screen's scope. */
    @Suppress("UNCHECKED_CAST")
    constructor(session: AppSession, uploading: MutableState<*>, error: MutableState<*>, context: Context, uri: Uri, photoCount: MutableIntState, completion: Continuation<*>?) :
        this(session, uploading as MutableState<Boolean>, error as MutableState<Exception?>, context, uri, photoCount)

    @Suppress("UNCHECKED_CAST")
    override fun h(p1: Any?, p2: Any?): Any? = suspend { invoke() }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)

    /**
     * The flag is raised and any earlier error cleared before work starts, so the screen never
     * shows a stale failure during a retry.
     */
    suspend operator fun invoke() {
        uploading.value = true
        error.value = null
        try {
            // A null read throws through error() and lands in the catch below, like an upload
            // failure.
            val bytes = withContext(Dispatchers.IO) { readUriBytes(context, uri) }
                ?: error(RiderSupport.getLocalizedString("error.generic"))
            apiClient.apiClient.upload("PUT /v1/me/photo", emptyMap(), bytes, "image/jpeg")
            // Bumped only after the upload returns, so observers see a new version only for a
            // saved photo.
            photoCount.intValue += 1
            showInfo(RiderSupport.getLocalizedString("account.photo.saved"))
        } catch (e: Exception) {
            error.value = e
        } finally {
            uploading.value = false
        }
    }
}

/** The picked image's bytes, compressed to a JPEG of at most 1024 px (ReadUriBytesCoroutine); null when it cannot be read. */
private fun readUriBytes(context: Context, uri: Uri): ByteArray? = ReadUriBytesCoroutine(context, uri, null).l(Unit) as ByteArray?
