package j

import androidx.collection.MutableScatterMap

/** MutableScatterMap */
class u_2 {
    @JvmField val map = MutableScatterMap<Any, Any?>()
}
