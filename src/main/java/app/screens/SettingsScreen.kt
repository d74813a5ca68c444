/*
 * Builds the settings body once per context and session pair and shows it inside a Screen titled
 * with the translated settings.title, with onBack wired to that Screen.
 */
@file:JvmName("SettingsScreens")

package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.map.Screen
import app.session.AppSession
import app.support.RiderSupport
import notify.SoundChannel

/** The settings screen of the menu: the rider's sound channels, the screen options and the map cache (SettingsSoundsContent). */
@Composable
fun SettingsScreen(onBack: () -> Any?) {
    // Without an initialized AppSession the screen throws instead of drawing.
    val session = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
    val context = LocalContext.current
    val refresh = remember { G.d_2.L(0, G.X_2.i) }
    // Every SoundChannel entry except OFFER, kept as the same list across recompositions.
    val channels = remember { ArrayList(SoundChannel.entries.filter { it != SoundChannel.OFFER }) }
    val body = remember(context, session) { SettingsSoundsContent(context, channels, true, session, refresh) }
    Screen(RiderSupport.translate("settings.title"), onBack) {
        body.invoke(this, G.p_2.of(currentComposer), 0)
    }
}
