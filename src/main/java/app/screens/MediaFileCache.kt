/*
 * A file that exists but is empty counts as missing, so it is downloaded again.
 */
package app.screens

import android.content.Context
import app.json.ApiResponses
import kotlinx.serialization.json.JsonObject as FieldMap
import app.session.AppSession
import java.io.File
import java.io.FileOutputStream

/** Downloads a chat attachment into the cache directory once and returns the cached file. */
internal suspend fun cacheMediaFile(
	context: Context,
	name: String,
	video: Boolean,
	session: AppSession,
	attachment: FieldMap
): File? {
	var dir = File(context.cacheDir, "chat")
	dir.mkdirs()
	// The extension follows the video flag, e.g. name "a1" becomes a1.mp4 or a1.jpg.
	var cachedFile = File(dir, name + if (video) ".mp4" else ".jpg")
	if (!cachedFile.exists() || cachedFile.length() == 0L) {
		// An attachment without a url, or a failed download, returns null and writes nothing.
		var bytes = session.apiClient.downloadBytes(ApiResponses.getString(attachment, "url") ?: return null)
		if (bytes == null) {
			return null
		}
		FileOutputStream(cachedFile).use { it.write(bytes) }
	}
	return cachedFile
}
