/*
 * Reads the file as text on the IO dispatcher and assigns it to the holder after resuming; a read
 * failure propagates and leaves the holder unchanged.
 */
package app.screens

import java.io.File
import app.ui.ListStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class ReadFileTask(private val file: File) {
    suspend operator fun invoke(holder: ListStateHolder<String>) {
        holder.value = withContext(Dispatchers.IO) { file.readText() }
    }
}
