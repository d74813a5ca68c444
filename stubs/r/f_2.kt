package r

import androidx.compose.foundation.layout.Arrangement

data class f_2(val d: Arrangement.HorizontalOrVertical) : J_2, c_2, Arrangement.HorizontalOrVertical by d
