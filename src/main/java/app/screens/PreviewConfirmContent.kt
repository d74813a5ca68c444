package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.map.Button
import app.map.ButtonStyle
import app.support.RiderSupport

/** Actions of the attachment preview: sends the prepared attachment (ActionCallback2 kind 1 queues and sends it). */
class PreviewConfirmContent(
    private val attachment: Attachment,
    private val chat: ChatRepository,
    private val preview: G.d0_2,
    kind: Int,
) : i3.f_2 {
    private val content: @Composable RowScope.() -> Unit = {
        val onSend = remember(chat, attachment) { ActionCallback2(chat, attachment, preview, 1) }
        Button(RiderSupport.getLocalizedString("common.send"), { onSend.a() }, Modifier, ButtonStyle.PRIMARY)
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? = (content as Function3<Any?, Any?, Any?, Any?>)(p1, p2, p3)
}
