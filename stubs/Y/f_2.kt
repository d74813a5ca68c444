package Y

import androidx.compose.ui.geometry.Size

/** Size (packed Long). */
object f_2 {
    @JvmStatic fun d(packed: Long): Float = size(packed).width
    @JvmStatic fun b(packed: Long): Float = size(packed).height
    @JvmStatic fun c(packed: Long): Float = size(packed).minDimension

    @JvmStatic fun size(packed: Long) = Size(c_2.e(packed), c_2.f(packed))
    @JvmStatic fun pack(size: Size): Long = pack(size.width, size.height)
}
