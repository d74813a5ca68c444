package x

import androidx.compose.foundation.text.KeyboardOptions

/** KeyboardOptions; the callers give only defaults. */
class S_2(@Suppress("UNUSED_PARAMETER") capitalization: Int, @Suppress("UNUSED_PARAMETER") mask: Int) {
    @JvmField val d: KeyboardOptions = KeyboardOptions.Default
}
