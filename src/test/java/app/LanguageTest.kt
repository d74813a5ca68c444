/*
 * Switches the language with the side menu's chip in the rider home and expects Spanish texts in
 * the menu, settings and home. It then signs out and expects Spanish on the login screen too.
 * Choosing English there restores the English login.
 */
package app

import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Español chosen with the menu's language chip: the menu, settings, home and login show Spanish; English again brings English back. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    @Test
    fun spanishThenEnglish() = riderHome(StandInServer.launch(port = 0)) { decor ->
        clickIcon(decor, tr("common.menu"))
        // The chip shows the current language; clicking it opens the choices.
        click(decor, "English")
        click(decor, "Español")
        expect(decor, "Idioma", "Viajes", "Billetera", "Ajustes")
        click(decor, "Ajustes")
        expect(decor, "Sonidos", "Sonidos del viaje", "Nuevos mensajes del chat", "Mantener la pantalla encendida")
        // "Volver" is the back icon's Spanish content description.
        clickIcon(decor, "Volver")
        expect(decor, "Cambiar punto de partida", "¿A dónde vas?")
        clickIcon(decor, "Menú")
        click(decor, "Cerrar sesión")
        // Signing out keeps Spanish, and the login screen has its own language chip.
        expect(decor, "Iniciar sesión", "Español")
        click(decor, "Español")
        click(decor, "English")
        expect(decor, "Sign in", "Email or phone")
    }
}
