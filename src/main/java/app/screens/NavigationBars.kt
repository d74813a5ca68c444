package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.map.TopBar
import app.ui.MenuEntry

object NavigationBars {
    /** The bar over a menu screen: back, and the screen's [tab] label as its title ([close] shows no title). */
    @JvmStatic
    @Composable
    fun BackBar(
        onBack: () -> Any?,
        close: Boolean = false,
        tab: MenuEntry?,
        modifier: Modifier? = null,
        actions: (@Composable RowScope.() -> Unit)? = null,
    ) {
        TopBar(if (close) "" else tab?.label ?: "", onBack, modifier ?: Modifier, actions)
    }
}
