package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Arrangement */
object Arrangements {
    @JvmStatic fun top(): Arrangement.Vertical = Arrangement.Top
}

/** ColumnKt.columnMeasurePolicy */
object Columns {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        r.q_2.a(arrangement, alignment, composer, changed)
}
