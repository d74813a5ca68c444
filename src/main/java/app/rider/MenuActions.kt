package app.rider

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.geo.GeoPoint
import app.screens.ScreenContentLambda

/** Top-bar actions of the home screens: the menu and SOS (without a known position). */
@Composable
fun RowScope.MenuActions(onMenu: () -> Unit, onSafety: (GeoPoint?) -> Unit) =
    ScreenContentLambda(i3.a_2 { onMenu() }, 8, i3.c_2 { onSafety(it as GeoPoint?) }).g(r.Z_2.b, G.p_2.of(currentComposer), 0)
