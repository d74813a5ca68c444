/*
 * Four menu entries and the profile photo are exercised through MenuActions.menu. Each test checks
 * on-screen texts and then the demo rider's record on the server. The photo test stands in for a
 * system picker: it writes a blank 64×64 PNG into the activity's cache and returns that file's URI
 * as the result of the activity the tap started. It then waits for a node whose content
 * description contains the rider's first name.
 */
package app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.json.ApiResponses
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.support.RiderSupport.tr
import backend.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The side menu's account, wallet, promotions and payment methods, each opened from the rider home's menu button. */
class MenuJobsTest : MenuActions() {

    @Test
    fun accountShowsTheRiderAndSavesANewName() = menu(tr("menu.account")) { decor ->
        expect(decor, "Ana Demo", StandInServer.DEMO_PHONE, tr("common.signOut"))
        click(decor, tr("account.name.edit"))
        expect(decor, tr("account.first"), tr("account.last"))
        type(decor, 0, "Anabel")
        click(decor, tr("common.save"))
        expect(decor, "Anabel Demo")
        // The saved name must also reach the backend's account record, not only the screen.
        assertEquals("Anabel", rider.firstName)
    }

    @Test
    fun walletShowsTheBalanceAndItsMoves() = menu(tr("menu.wallet")) { decor ->
        expect(decor, tr("wallet.balance"), "UYU 2.000,00", tr("wallet.moves"), tr("wallet.send", "name" to "Rides Credit"), tr("wallet.howto", "name" to "Rides Credit"))
        assertEquals(200_000L, rider.walletAvailable)
    }

    @Test
    fun promotionsListTheCityCodes() = menu(tr("promo.title")) { decor ->
        val offers = listOf(10, 25).map { tr("promo.off", "value" to "$it %") }
        // `startsWith` is used so that an offer line may carry more text after its value.
        val texts = waitFor(decor) { on -> offers.all { off -> on.any { it.startsWith(off) } } }
        assertTrue("$offers on screen: $texts", tr("promo.help") in texts && offers.all { off -> texts.any { it.startsWith(off) } })
    }

    @Test
    fun paymentMethodsAddATestCard() = menu(tr("paym.title")) { decor ->
        expect(decor, tr("paym.cash"), tr("paym.abtx.open"), tr("paym.abtx", "name" to "Rides Credit"))
        click(decor, tr("pay.testCard"))
        // The four bullet characters mask the card digits before the last four.
        expect(decor, "visa \u2022\u2022\u2022\u2022 4242")
        // Only methods with a last4 field are counted, and 4242 must be the only such value.
        assertEquals(listOf("4242"), rider.methods.mapNotNull { ApiResponses.string(it, "last4") })
    }
}

/** The account's profile photo, in a class (and JVM) of its own. */
class ProfilePhotoTest : MenuActions() {
    @Test
    fun pickedPhotoShowsAsTheAvatar() = menu(tr("menu.account")) { decor ->
        expect(decor, "A", tr("account.photo"))
        click(decor, tr("account.photo"))
        val activity = composeRoot(decor)!!.view.context as Activity
        val picked = File(activity.cacheDir, "picked.png").apply {
            ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", this)
        }
        val shadow = shadowOf(activity)
        // The intent the photo tap started is answered with RESULT_OK and the PNG's file URI as
        // data.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        fun photoShown() = nodes(decor).any { "Ana" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        waitFor(decor) { photoShown() }
        // The initial's disappearance shows that the image replaced it rather than being added
        // beside it.
        assertTrue("the photo replaces the initial: ${screenTexts(decor)}", photoShown() && "A" !in screenTexts(decor))
    }
}
