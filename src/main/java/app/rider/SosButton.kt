package app.rider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.screens.SafetyComponents

/** The SOS button that opens the safety screen (SafetyComponents.SafetyButton). */
@Composable
fun SosButton(onClick: () -> Unit, label: String?) = SafetyComponents.SafetyButton(i3.a_2 { onClick() }, null, G.p_2.of(currentComposer), 0)
