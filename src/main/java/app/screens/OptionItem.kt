package app.screens

/** One choice of an option list: [value] is what picking it stores. */
open class OptionItem(@JvmField val value: String)

/** Holder of the option lists' defaults. */
object OptionDefaults
