package D

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** LocalTypography as the callers read it: the J0_2 that D.H_2.a provides. */
object K0_2 {
    @JvmField val a: ProvidableCompositionLocal<J0_2> = staticCompositionLocalOf { J0_2(Typography()) }
}
