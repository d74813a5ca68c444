package M0

import androidx.compose.ui.unit.TextUnitType

/** TextUnitType */
class n_2 internal constructor(val type: TextUnitType) {
    override fun toString() = type.toString()
}
