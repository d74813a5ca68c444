/*
 * Makes a fresh random UUID string on each call; nothing is stored.
 */
package api

import java.util.UUID

object DeviceIds {
  @JvmStatic
  fun generate(): String = UUID.randomUUID().toString()
}
