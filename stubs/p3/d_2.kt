package p3

/** kotlin.reflect.KProperty, as the element type of a $$delegatedProperties array. */
interface d_2<out V> : kotlin.reflect.KProperty<V>
