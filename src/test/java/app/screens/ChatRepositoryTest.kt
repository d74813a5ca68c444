/*
 * Checks ChatRepository.addMessage against the repository's list of pending local sends. A message
 * without a message_id is refused, and so is one whose id is already stored. Accepted messages are
 * kept in created_at order, and each one removes the pending entry whose id equals its
 * client_msg_id.
 */
package app.screens

import app.json.ApiResponses
import app.json.jsonObjectOf
import app.session.AppSession
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {
  private val session = AppSession(RuntimeEnvironment.getApplication(), AppConfig(apiBase = "http://127.0.0.1:9"))

  @After
  fun stop() {
    AppSession.instance = null
  }

  @Test
  fun aMessageIsAddedOnceInTimeOrderAndRetiresItsLocalCopy() {
    val chat = ChatRepository(session, "t1", null, CoroutineScope(SupervisorJob()))
    // Two pending local sends, with ids c1 and c2.
    chat.setLocalMessages(listOf(PendingRequest("c1", "TEXT", "hi", null, null), PendingRequest("c2", "TEXT", "there", null, null)))

    assertFalse(chat.addMessage(jsonObjectOf("text" to "no id", "created_at" to "2026-01-01T10:00:00Z")))
    assertTrue(chat.addMessage(jsonObjectOf("message_id" to "m2", "created_at" to "2026-01-01T10:05:00Z")))
    // m1 is later in the call order but earlier in time, so it goes before m2, and its
    // client_msg_id c1 retires that pending entry.
    assertTrue(chat.addMessage(jsonObjectOf("message_id" to "m1", "created_at" to "2026-01-01T10:01:00Z", "client_msg_id" to "c1")))
    // A repeat of m2 with an earlier time is refused rather than moved, so m2 keeps its place
    // after m1.
    assertFalse(chat.addMessage(jsonObjectOf("message_id" to "m2", "created_at" to "2026-01-01T09:00:00Z")))

    assertEquals(listOf("m1", "m2"), chat.messageList().map { ApiResponses.string(it, "message_id") })
    assertEquals(listOf("c2"), chat.localMessageList().map { it.id })
  }
}
