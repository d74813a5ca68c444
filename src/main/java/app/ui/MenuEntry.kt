package app.ui

import androidx.compose.runtime.Composable
import app.map.Screen

/** A screen the app adds to the side menu: its tab id, icon, label and content(navigate). */
class MenuEntry(
    @JvmField val id: String,
    @JvmField val icon: String,
    @JvmField val label: String,
    @JvmField val content: i3.f_2,
) : app.screens.OptionItem(id) {
    /** A Kotlin panel as the content, shown as a screen titled [label] whose back goes to navigate. */
    constructor(id: String, icon: String, label: String, content: @Composable () -> Unit) :
        this(id, icon, label, screenOf(label, content))
}

@Suppress("UNCHECKED_CAST")
private fun <T> erased(x: Any): T = x as T

/** Compiled, a `@Composable (Any?) -> Unit` is a Function3(navigate, composer, changed). */
private fun screenOf(label: String, content: @Composable () -> Unit): i3.f_2 {
    val screen: @Composable (Any?) -> Unit = { navigate -> Screen(label, { (navigate as Function0<*>)() }) { content() } }
    val block: Function3<Any?, Any?, Int, Any?> = erased(screen)
    return i3.f_2 { navigate, composer, _ -> block(navigate, composer, 0) }
}
