package s0

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/** The compose view a dialog window shows; like ComposeView. */
class h0_2(context: Context) : AbstractComposeView(context) {
    private var body by mutableStateOf<(@Composable () -> Unit)?>(null)

    /**
     * Unlike ComposeView, composes on attach even with no content set.
     */
    fun setContent(content: @Composable () -> Unit) {
        body = content
        if (isAttachedToWindow) createComposition()
    }

    @Composable
    override fun Content() {
        body?.invoke()
    }
}
