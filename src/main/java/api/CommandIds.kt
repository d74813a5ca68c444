package api

import java.util.UUID

/** Client-made ids that let the server drop a repeated command. */
object CommandIds {
  @JvmStatic
  fun next(): String = UUID.randomUUID().toString()
}

fun newCommandId(): String = CommandIds.next()

fun newIdempotencyKey(): String = UUID.randomUUID().toString()

fun newSessionId(): String = UUID.randomUUID().toString()

/** Request headers carrying a new idempotency key. */
object IdempotencyKeys {
  @JvmStatic
  fun new(): Map<String, String> = mapOf("Idempotency-Key" to newIdempotencyKey())
}
