package q

typealias l_2 = androidx.compose.foundation.interaction.PressInteraction.Press
typealias m_2 = androidx.compose.foundation.interaction.PressInteraction.Release
typealias k_2 = androidx.compose.foundation.interaction.PressInteraction.Cancel
typealias g_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
typealias h_2 = androidx.compose.foundation.interaction.HoverInteraction.Exit
typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias e_2 = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
