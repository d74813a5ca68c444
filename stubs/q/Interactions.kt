package q

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

typealias i_2 = Interaction
typealias n_2 = PressInteraction
typealias l_2 = PressInteraction.Press
typealias m_2 = PressInteraction.Release
typealias k_2 = PressInteraction.Cancel
typealias g_2 = HoverInteraction.Enter
typealias h_2 = HoverInteraction.Exit
typealias d_2 = FocusInteraction.Focus
typealias e_2 = FocusInteraction.Unfocus

/** FocusInteraction.Unfocus.focus under its obfuscated name. */
val FocusInteraction.Unfocus.a: FocusInteraction.Focus get() = focus
