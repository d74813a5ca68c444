package B

import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService

/** What CoreTextField's writeable effect captured: the IME options [b] and the text input service j(). */
class D0_2(@JvmField val b: ImeOptions, private val service: TextInputService) {
    fun j(): TextInputService = service
}
