package r

import S.o_2
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier

/** WindowInsetsPaddingKt. */
object i0_2 {
    @JvmStatic fun a(m: Modifier, insets: WindowInsets): o_2 = o_2.of(o_2.unwrap(m).windowInsetsPadding(insets))
}
