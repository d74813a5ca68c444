/*
 * Shows the attachment viewer's content. While the file state holds no File, a centered spinner is
 * shown. A video file is placed in an Android view. Any other file is decoded into a bitmap and
 * shown as an image. The close button is placed after the media branch, so it appears in every one
 * of these cases.
 */
package app.screens

import android.graphics.BitmapFactory
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.map.Button
import app.map.ButtonStyle
import app.map.Spinner
import app.support.RiderSupport
import java.io.File

/** Content of the attachment viewer: the downloaded photo or video, with a close button. */
class DownloadButtonLambda(
    private val video: Boolean,
    private val onClose: i3.a_2,
    private val file: State<*>,
) : i3.e_2 {
    private val content: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize()) {
            // A null value means the file is not there yet, so the spinner stays until the state
            // gets a File.
            val loaded = file.value as File?
            when {
                loaded == null -> Spinner(Modifier.align(Alignment.Center))
                // AndroidView passes the context to this factory and needs a View back, hence the
                // cast of MediaViewFactory's result.
                video -> AndroidView({ MediaViewFactory(loaded, 0).invoke(it) as View }, Modifier.fillMaxSize())
                else -> {
                    // Keyed on the file, the decode runs once per File instead of on each
                    // recomposition; a different File decodes again.
                    val bitmap = remember(loaded) {
                        (MediaViewFactory(loaded, 1).invoke(BitmapFactory.Options()) as android.graphics.Bitmap?)?.asImageBitmap()
                    }
                    // A null bitmap draws no image here, which leaves only the close button over
                    // an empty box.
                    if (bitmap != null) Image(bitmap, null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                }
            }
            // Declared after the media, so it is drawn over it in the top end corner.
            Button(RiderSupport.getLocalizedString("common.close"), { onClose.a() }, Modifier.align(Alignment.TopEnd).padding(12.dp), ButtonStyle.SECONDARY)
        }
    }

    /**
     * h forwards its two arguments, the composer and the change flags, to the content lambda
     * called as a two-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun h(p1: Any?, p2: Any?): Any? = (content as Function2<Any?, Any?, Any?>)(p1, p2)
}
