package app

import app.session.AppSession
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A bootstrap that asks for a newer app shows the update screen; once the server accepts the version again, retry brings the home back. */
@RunWith(RobolectricTestRunner::class)
class UpdateRequiredTest {
    @Test
    fun updateRequiredThenRetry() = riderHome(StandInServer.launch(port = 0)) { decor ->
        try {
            System.setProperty("backend.minVersion", "9.0")
            AppSession.instance!!.scheduleBootstrap()
            expect(decor, tr("driver.check.APP_VERSION"), tr("native.update"), tr("common.retry"))
            System.clearProperty("backend.minVersion")
            click(decor, tr("common.retry"))
            expect(decor, tr("rider.pickup.change"))
        } finally {
            System.clearProperty("backend.minVersion")
        }
    }
}
