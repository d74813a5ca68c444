package api

import java.util.UUID

/** Client-made ids that let the server drop a repeated command. */
object CommandIds {
  @JvmStatic
  fun next(): String = UUID.randomUUID().toString()
}
