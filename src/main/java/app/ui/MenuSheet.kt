package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.screens.SupportScreens

/** The side menu (SupportScreens.MenuScreen) with the home's own [entries], opened on [tab] (null: the menu). */
@Composable
fun MenuSheet(onClose: () -> Unit, onSafety: () -> Unit, entries: List<MenuEntry>, tab: String?) {
    val close = rememberUpdatedState(onClose)
    val safety = rememberUpdatedState(onSafety)
    val onCloseAction = remember { i3.a_2 { close.value() } }
    val onSafetyAction = remember { i3.a_2 { safety.value() } }
    SupportScreens.MenuScreen(onCloseAction, onSafetyAction, entries, tab, G.p_2.of(currentComposer), 0, 0)
}
