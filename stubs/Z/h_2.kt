package Z

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** ImageBitmap over an Android Bitmap [a]; [image] is the real ImageBitmap. */
class h_2 private constructor(@JvmField val a: Bitmap, @JvmField val image: ImageBitmap) : ImageBitmap by image {
    constructor(a: Bitmap) : this(a, a.asImageBitmap())
}
