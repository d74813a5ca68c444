package r

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

data class Q_2(val insets: WindowInsets, val sides: Int) : WindowInsets by insets.only(sidesOf(sides))

private fun sidesOf(bits: Int): WindowInsetsSides {
    /**
     * Other horizontal patterns are dropped and no sides gives Horizontal, unlike
     * WindowInsetsSides.
     */
    var s = when (bits and 15) {
        15 -> WindowInsetsSides.Horizontal
        10 -> WindowInsetsSides.Left
        5 -> WindowInsetsSides.Right
        9 -> WindowInsetsSides.Start
        6 -> WindowInsetsSides.End
        else -> null
    }
    if (bits and 0x10 != 0) s = s?.plus(WindowInsetsSides.Top) ?: WindowInsetsSides.Top
    if (bits and 0x20 != 0) s = s?.plus(WindowInsetsSides.Bottom) ?: WindowInsetsSides.Bottom
    return s ?: WindowInsetsSides.Horizontal
}
