/*
 * Posts notifications through NotificationHelper.INSTANCE.showNotification under Robolectric and
 * reads them back from the shadow NotificationManager by tag and id 1. It checks the channel,
 * category and visibility each notification gets, repeat suppression through activeOffers,
 * expires_at handling, offer text, and the migration of older channels. An offer_id produces the
 * tag offer:<id>, taking precedence over a message_id, and data with neither produces n:<id>.
 * activeOffers is static and locked on the helper instance, so it is cleared after each test.
 */
package notify

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import i18n.FormatUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {
  private val app = RuntimeEnvironment.getApplication()
  private val manager = app.getSystemService(NotificationManager::class.java)!!
  private val posted = shadowOf(manager)

  @After
  fun clear() = synchronized(NotificationHelper.INSTANCE) { NotificationHelper.activeOffers.clear() }

  /**
   * Title and id are fixed, and body is the fallback text the offer test expects when no net
   * amount is present.
   */
  private fun show(id: String, priority: Int, vararg data: Pair<String, String>, body: String = "body") =
    NotificationHelper.INSTANCE.showNotification(app, id, "title", body, priority, mapOf(*data))

  /**
   * Gives null when nothing was posted under that tag with id 1.
   */
  private fun notification(key: String): Notification? = posted.getNotification(key, 1)

  private fun text(key: String) = notification(key)!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

  @Test
  fun theChannelFollowsTheTemplateThenTheClampedPriorityAndTheCategoryFollowsBoth() {
    // Without POST_NOTIFICATIONS nothing is posted, as the next test shows.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // Priorities run from -3 to 9. The expected channels show -3 clamped up to p0_safety and 9
    // down to p6_marketing, while a template overrides the priority: dispatch.offer at 5 goes to
    // offer_v2, and trip.chat_message at 0 goes to chat_v1.
    show("a", -3)
    show("b", 1)
    show("z", 0)
    show("c", 3)
    show("d", 5)
    show("e", 9)
    show("f", 5, "template" to "dispatch.offer")
    show("g", 0, "template" to "trip.chat_message")
    assertEquals(listOf("p0_safety", "trip_v2", "p3_payment", "p5_promotion", "p6_marketing", "offer_v2", "chat_v1"),
      listOf("a", "b", "c", "d", "e", "f", "g").map { notification("n:$it")!!.channelId })
    // Priority 0 gives alarm, 1 gives transport, and 3 and 9 both give msg. The chat template at
    // priority 0 still gives alarm.
    assertEquals(listOf("alarm", "transport", "msg", "msg", "alarm"),
      listOf("z", "b", "c", "e", "g").map { notification("n:$it")!!.category })
    // Priority 1 is public, while the chat template and priority 3 are private.
    assertEquals(Notification.VISIBILITY_PUBLIC, notification("n:b")!!.visibility)
    assertEquals(Notification.VISIBILITY_PRIVATE, notification("n:g")!!.visibility)
    assertEquals(Notification.VISIBILITY_PRIVATE, notification("n:c")!!.visibility)
  }

  @Test
  fun aKeyShownInTheLast15MinutesIsNotRepeatedAndOnlyAPastExpiryDropsANotification() {
    show("x", 1)
    assertNull("no permission, no notification", notification("n:x"))
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    val now = System.currentTimeMillis()
    // Seeds the record with show times 14 and 16 minutes ago, one inside the 15-minute window and
    // one outside it.
    synchronized(NotificationHelper.INSTANCE) {
      NotificationHelper.activeOffers["offer:42"] = now - 14 * 60_000L
      NotificationHelper.activeOffers["offer:43"] = now - 16 * 60_000L
    }
    // Offer 42 is suppressed and 43 is shown, and no chat:m notification appears, because the
    // offer tag takes precedence over message_id.
    show("1", 2, "offer_id" to "42", "message_id" to "m")
    show("2", 2, "offer_id" to "43", "message_id" to "m")
    assertNull(notification("offer:42"))
    assertNotNull(notification("offer:43"))
    assertNull(notification("chat:m"))
    // Cancelling does not erase the record. Offer 43 was shown moments ago, so a third attempt
    // within 15 minutes is dropped.
    manager.cancel("offer:43", 1)
    show("3", 2, "offer_id" to "43")
    assertNull("offer 43 delivered again within 15 minutes", notification("offer:43"))

    // A blank or unparsable expires_at is ignored and the notification is still shown. A past
    // instant drops it. One 90 s ahead sets timeoutAfter to the time left, with down to 80 s
    // allowed for time spent in the test.
    show("blank", 1, "expires_at" to " ")
    show("garbled", 1, "expires_at" to "soon")
    show("future", 1, "expires_at" to Instant.ofEpochMilli(now + 90_000).toString())
    show("past", 1, "expires_at" to Instant.ofEpochMilli(now - 1_000).toString())
    assertNotNull(notification("n:blank"))
    assertNotNull(notification("n:garbled"))
    assertNull(notification("n:past"))
    val timeout = notification("n:future")!!.timeoutAfter
    assertTrue("timeout $timeout", timeout in 80_000..90_000)
  }

  @Test
  fun anOfferShowsNetPickupAndDistanceAndFallsBackToTheBodyWithoutANet() {
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    // pickup_minutes 7.9 is truncated to 7, FormatUtils formats the 2500 m distance, the parts are
    // joined with a middle dot, and the offer gets two actions.
    show("1", 2, "template" to "dispatch.offer", "offer_id" to "o1", "net" to "$120", "pickup_minutes" to "7.9", "trip_distance_m" to "2500")
    assertEquals("You get $120 · 7 min to pickup · " + FormatUtils.formatDistance(2500.0), text("offer:o1"))
    assertEquals(2, notification("offer:o1")!!.actions.size)
    // An unparsable pickup_minutes drops only that part. An empty net falls back to the body, and
    // net on a template other than dispatch.offer is ignored.
    show("2", 2, "template" to "dispatch.offer", "offer_id" to "o2", "net" to "$90", "pickup_minutes" to "soon")
    assertEquals("You get $90", text("offer:o2"))
    show("3", 2, "template" to "dispatch.offer", "offer_id" to "o3", "net" to "", "pickup_minutes" to "3")
    assertEquals("body", text("offer:o3"))
    show("4", 2, "template" to "trip.update", "net" to "$5", body = "Driver arrived")
    assertEquals("Driver arrived", text("n:4"))
  }

  @Test
  fun aLegacyChannelTheUserTurnedOffLeavesItsReplacementOffAndSilentChannelsWaitForEmbedded() {
    // Sets up the legacy channels first: p1_trip switched off by the user, and p2_dispatch at
    // default importance.
    manager.createNotificationChannel(NotificationChannel("p1_trip", "Trips", NotificationManager.IMPORTANCE_NONE))
    manager.createNotificationChannel(NotificationChannel("p2_dispatch", "Offers", NotificationManager.IMPORTANCE_DEFAULT))
    // Called with false: both legacy channels are deleted, trip_v2 takes over p1_trip's off state,
    // chat_v1 is created at high importance, and offer_v2 is not created until a call with true.
    NotificationHelper.createChannels(app, false)
    assertNull(manager.getNotificationChannel("p1_trip"))
    assertNull(manager.getNotificationChannel("p2_dispatch"))
    assertEquals(NotificationManager.IMPORTANCE_NONE, manager.getNotificationChannel("trip_v2").importance)
    assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("chat_v1").importance)
    assertNull(manager.getNotificationChannel("offer_v2"))

    NotificationHelper.createChannels(app, true)
    assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("offer_v2").importance)
  }
}
