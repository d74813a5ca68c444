package vectors

/** Compose's MutableVector as the node walks use it (raw, as a stack): created from its backing array, grown by add. */
class MutableVector(content: Array<*>) {
    private val items = ArrayList<Any?>(content.size)

    fun add(element: Any?): Boolean = items.add(element)

    val size: Int get() = items.size

    fun removeAt(index: Int): Any? = items.removeAt(index)
}
