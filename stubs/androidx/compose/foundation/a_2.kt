package androidx.compose.foundation

import S.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** BackgroundKt and ClickableKt. */
object a_2 {
    @JvmStatic fun a(m: Modifier, color: Long, shape: Shape): o_2 =
        o_2.of(o_2.unwrap(m).background(Color(color.toULong()), shape))

    @JvmStatic fun b(m: Modifier, color: Long): o_2 = a(m, color, RectangleShape)

    /** clickable(enabled, onClickLabel, role, onClick); mask bits 0..2 mark enabled, label and role as default. */
    @JvmStatic fun e(m: Modifier, enabled: Boolean, label: String?, role: y0.g_2?, onClick: Function0<*>, mask: Int): o_2 =
        o_2.of(
            o_2.unwrap(m).clickable(
                mask and 1 != 0 || enabled, if (mask and 2 != 0) null else label,
                if (mask and 4 != 0) null else role?.role,
            ) { onClick.invoke() },
        )
}
