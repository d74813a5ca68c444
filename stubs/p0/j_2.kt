package p0

import androidx.compose.ui.layout.ContentScale

/** ContentScale.Companion */
object j_2 {
    @JvmField val a = i_2.of(ContentScale.Crop)
    @JvmField val c = i_2.of(ContentScale.Fit)
}
