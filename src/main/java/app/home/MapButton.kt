package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.RoundIconButton

/** A round icon button floating on the map: the first commit's RoundIconButton. */
@Composable
internal fun MapButton(icon: String, contentDescription: String?, onClick: () -> Unit) =
    RoundIconButton(icon, contentDescription ?: "", i3.a_2 { onClick() }, G.p_2.of(currentComposer), 0)
