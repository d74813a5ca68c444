package y0

import androidx.compose.ui.semantics.Role

/** Role (value class); [a] is its Int value. */
open class g_2(@JvmField val a: Int) {
    /**
     * Unlisted values throw here; Compose's Role accepts any Int.
     */
    @get:JvmName("role")
    val role: Role get() = roles.first { it.hashCode() == a }

    override fun equals(other: Any?) = other is g_2 && other.a == a
    override fun hashCode() = a

    private companion object {
        val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)
    }
}
