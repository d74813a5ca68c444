package app.map

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The kit's thin rule between sections, for the compiled-style callers; [inset] indents it by the content padding. */
object Dividers {
    private val line: @Composable () -> Unit = { HorizontalDivider() }
    private val insetLine: @Composable () -> Unit = { HorizontalDivider(Modifier.padding(horizontal = contentPadding.dp)) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun divider(changed: Int, mask: Int, composer: Composer, inset: Boolean) {
        ((if (inset) insetLine else line) as Any as (Composer, Int) -> Unit)(composer, 0)
    }
}
