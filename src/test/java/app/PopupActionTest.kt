package app

import app.json.jsonObjectOf
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The campaign popup's screen action, from the rider home (an app start of its own). */
@RunWith(RobolectricTestRunner::class)
class PopupActionTest {
    @Test
    fun aTapOnThePopupOpensTheMenuPanelItsActionNames() {
        val server = StandInServer.launch(port = 0)
        riderHome(server) { decor ->
            val account = server.backend.accounts.values.first { it.phone == StandInServer.DEMO_PHONE }
            synchronized(server.backend.lock) { server.backend.emit(account, "ConfigurationChanged", "popups", jsonObjectOf("spread_ms" to "0")) }
            clickIcon(decor, "10% off in Gridville")
            expect(decor, tr("promo.title"), "25% off in Gridville")
        }
    }
}
