package font

import androidx.compose.ui.text.font.GenericFontFamily

/** GenericFontFamily */
class GenericFamily(@JvmField val family: GenericFontFamily) {
    @JvmField val name: String = family.name
}
