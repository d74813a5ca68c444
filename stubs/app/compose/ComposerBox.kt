package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Compose foundation's Box with content, for Java callers. */
object ComposerBox {
    @JvmStatic
    @Composable
    fun box(modifier: Modifier?, content: @Composable BoxScope.() -> Unit) {
        Box(modifier ?: Modifier, content = content)
    }
}
