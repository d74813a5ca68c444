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

/** Uploads a chosen photo as the profile photo and bumps its version on success. */
sealed class ProfilePhotoUpload(
    private val apiClient: AppSession,
    private val uploading: MutableState<Boolean>,
    private val error: MutableState<Exception?>,
    private val context: Context,
    private val uri: Uri,
    private val photoCount: MutableIntState,
) {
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
