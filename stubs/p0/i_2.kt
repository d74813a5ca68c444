package p0

import androidx.compose.ui.layout.ContentScale

/** ContentScale */
interface i_2 : ContentScale {
    companion object {
        @JvmStatic fun of(s: ContentScale): i_2 = s as? i_2 ?: Scale(s)
    }
}

private class Scale(val s: ContentScale) : i_2, ContentScale by s {
    override fun equals(other: Any?) = s == (other as? Scale)?.s ?: other
    override fun hashCode() = s.hashCode()
}
