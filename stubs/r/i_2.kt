package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object i_2 {
    @JvmField val a: J_2 = Start(Arrangement.Start)
    @JvmField val b: c_2 = Top(Arrangement.Top)
    @JvmField val c: f_2 = f_2(Arrangement.Center)

    @JvmStatic fun g(space: Float): f_2 = f_2(Arrangement.spacedBy(space.dp))

    @JvmStatic fun h(): f_2 = c
}

private data class Start(val d: Arrangement.Horizontal) : J_2, Arrangement.Horizontal by d

private data class Top(val d: Arrangement.Vertical) : c_2, Arrangement.Vertical by d
