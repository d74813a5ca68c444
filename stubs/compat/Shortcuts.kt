package compat

import androidx.compose.runtime.Composer

/** Compiler-outlined shortcuts: the next replace group's remembered value, and the stdlib's two-part index message. */
object Shortcuts {
    @JvmStatic fun nextReplaceGroup(key: Int, composer: Composer, node: Boolean): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    @JvmStatic fun describePair(first: Int, second: Int, firstLabel: String, secondLabel: String): String =
        firstLabel + first + secondLabel + second
}
