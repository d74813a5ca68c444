package font

import androidx.compose.ui.text.font.GenericFontFamily

/** GenericFontFamily */
class GenericFamily(@JvmField val family: GenericFontFamily) {
    val name: String get() = family.name
}
