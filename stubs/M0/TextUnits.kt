@file:JvmName("TextUnits")

package M0

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

@JvmName("unspecified")
fun unspecified(): TextUnit = TextUnit.Unspecified

@JvmName("same")
fun same(a: TextUnit, b: TextUnit): Boolean = a == b

@JvmName("types")
fun types(): Array<n_2> = arrayOf(n_2(TextUnitType.Unspecified), n_2(TextUnitType.Sp), n_2(TextUnitType.Em))
