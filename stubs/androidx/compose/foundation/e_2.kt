package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** The vertical scroll modifier of a ScrollState (ScrollKt.verticalScroll). */
fun e_2(state: ScrollState): Modifier = Modifier.verticalScroll(state)
