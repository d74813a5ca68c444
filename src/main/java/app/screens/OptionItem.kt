package app.screens

/** One choice of an option list: [value] is what picking it stores. */
class OptionItem(@JvmField val value: String)

/** Holder of the option lists' defaults. */
object OptionDefaults
