package t1

/** A LinkedHashMap that drops its eldest entries beyond [initialCapacity] entries. */
class BoundedMap<K, V>(
  private val initialCapacity: Int,
  loadFactor: Float,
  accessOrder: Boolean,
  val kind: Int,
) : LinkedHashMap<K, V>(initialCapacity, loadFactor, accessOrder) {
  override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > initialCapacity
}
