package p0

import androidx.compose.ui.layout.MeasurePolicy

/** MeasurePolicy */
interface H_2 : MeasurePolicy, measure.BoxMeasurePolicy, app.measure.LayoutPolicy {
    companion object {
        @JvmStatic fun of(p: MeasurePolicy): H_2 = p as? H_2 ?: Policy(p)
    }
}

private class Policy(val p: MeasurePolicy) : H_2, MeasurePolicy by p {
    override fun equals(other: Any?) = p == (other as? Policy)?.p ?: other
    override fun hashCode() = p.hashCode()
}
