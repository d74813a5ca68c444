package semantics

/** Role */
class Role(value: Int) : y0.g_2(value)
