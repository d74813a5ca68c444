/*
 * Drives ChatEventHandler with ChatMessage envelopes and checks how a ChatRepository for trip t1
 * changes: its message list, its unread count and the global Toasts list. The session is put
 * straight into SessionReady with user_id "me". The tests expect that id to mark the user's own
 * messages: receipts stamp only those, and they never count as unread. Each event goes through
 * chatEvent, which emits it inside runBlocking, so the assertions right after it see its effect.
 * Payloads that name another trip are expected to change nothing.
 */
package app.screens

import app.json.ApiResponses
import app.json.jsonObjectOf
import app.session.AppSession
import app.session.SessionReady
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import realtime.RealtimeEnvelope
import screens.Toasts

@RunWith(RobolectricTestRunner::class)
class ChatEventHandlerTest {
  private val session = AppSession(RuntimeEnvironment.getApplication(), AppConfig(apiBase = "http://127.0.0.1:9")).also {
    // Setting _sessionState directly skips any bootstrap. The user object's user_id is what makes
    // sender "me" count as the signed-in user in both tests.
    it._sessionState.value = SessionReady(jsonObjectOf(), jsonObjectOf("user_id" to "me"), jsonObjectOf())
  }
  /**
   * The display name passed here shows up in the expected toast text. The SupervisorJob keeps one
   * failing child coroutine from cancelling the rest of the scope.
   */
  private val chat = ChatRepository(session, "t1", "Carlos", CoroutineScope(SupervisorJob()))

  @After
  fun stop() {
    // Clears the static singleton so this session does not carry over into the next test class.
    AppSession.instance = null
  }

  private fun chatEvent(vararg payload: Pair<String, Any?>) =
    runBlocking { ChatEventHandler(chat, 2).emit(RealtimeEnvelope("ChatMessage", "t1", 1, jsonObjectOf(*payload))) }

  /**
   * single fails if the id is missing or stored twice, so every lookup also checks that nothing
   * was duplicated.
   */
  private fun message(id: String) = chat.messageList().single { ApiResponses.string(it, "message_id") == id }

  @Test
  fun aReadReceiptStampsOnlyMyMessagesAndKeepsTimesAlreadyStored() {
    chat.messages.value = listOf(
      jsonObjectOf("message_id" to "a", "sender_id" to "me", "created_at" to "1"),
      jsonObjectOf("message_id" to "b", "sender_id" to "me", "created_at" to "2", "delivered_at" to "D0", "read_at" to "R0"),
      jsonObjectOf("message_id" to "c", "sender_id" to "driver", "created_at" to "3"),
    )
    // A receipt for trip t2 must leave the t1 messages unstamped.
    chatEvent("trip_id" to "t2", "receipt" to "READ", "read_at" to "R9")
    assertNull(ApiResponses.string(message("a"), "delivered_at"))

    // DELIVERED stamps delivered_at even though the payload carries no time, and it leaves read_at
    // empty.
    chatEvent("trip_id" to "t1", "receipt" to "DELIVERED")
    assertNotNull(ApiResponses.string(message("a"), "delivered_at"))
    assertNull(ApiResponses.string(message("a"), "read_at"))

    // READ copies read_at from the payload. Message b keeps its existing D0 and R0, and c, from
    // another sender, gets neither field.
    chatEvent("trip_id" to "t1", "receipt" to "READ", "read_at" to "R1")
    assertEquals("R1", ApiResponses.string(message("a"), "read_at"))
    assertEquals("D0", ApiResponses.string(message("b"), "delivered_at"))
    assertEquals("R0", ApiResponses.string(message("b"), "read_at"))
    assertNull(ApiResponses.string(message("c"), "delivered_at"))
    assertNull(ApiResponses.string(message("c"), "read_at"))
    // Receipts only update messages and never add any.
    assertEquals(3, chat.messageList().size)
  }

  @Test
  fun onlyANewMessageFromSomeoneElseCountsAsUnreadAndAnnouncesItself() {
    // Toasts.messages is global, so it is emptied first to make the final check depend on this
    // test alone.
    Toasts.messages.value = emptyList()
    // The t2 message is not stored at all. The user's own m1 is stored but must not raise the
    // unread count.
    chatEvent("trip_id" to "t2", "message_id" to "x", "sender_id" to "driver", "body" to "elsewhere")
    chatEvent("trip_id" to "t1", "message_id" to "m1", "sender_id" to "me", "body" to "mine")
    assertEquals(0, chat.unreadCount.intValue)

    chatEvent("trip_id" to "t1", "message_id" to "m2", "sender_id" to "driver", "body" to "At the door", "created_at" to "2")
    // The same m2 arrives twice but is counted and announced only once, as the totals of 2 unread
    // and two toasts show.
    chatEvent("trip_id" to "t1", "message_id" to "m2", "sender_id" to "driver", "body" to "At the door", "created_at" to "2")
    // A PHOTO message with no body is announced with the word Photo in place of its text.
    chatEvent("trip_id" to "t1", "message_id" to "m3", "sender_id" to "driver", "kind" to "PHOTO", "created_at" to "3")
    assertEquals(2, chat.unreadCount.intValue)
    assertEquals(listOf("m1", "m2", "m3"), chat.messageList().map { ApiResponses.string(it, "message_id") })
    assertEquals(listOf("New message from Carlos: At the door", "New message from Carlos: Photo"), Toasts.messages.value.map { it.text })
  }
}
