package p3

typealias b_2 = kotlin.reflect.KClass<*>

typealias c_2 = kotlin.reflect.KProperty0<*>
