@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package C

import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.material.ripple.RippleHostKey
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** RippleAlpha; [d] is its pressed alpha. */
class h_2(@JvmField val real: RippleAlpha) {
    val d: Float get() = real.pressedAlpha
}

/** RippleHostView (the Android ripple drawable's host, internal to material-ripple): b() adds a ripple, d() removes it. */
class u_2(view: View) {
    internal val real = view as RippleHostView

    fun b(interaction: PressInteraction.Press, bounded: Boolean, size: Long, radius: Int, color: Long, alpha: Float, invalidate: () -> Unit) =
        real.addRipple(interaction, bounded, Size(Y.c_2.e(size), Y.c_2.f(size)), radius, Color(color.toULong()), alpha, invalidate)

    fun d() = real.removeRipple()
}

/** RippleContainer (internal to material-ripple): the view group that lends ripple host views to one window's ripples. */
class C_2(container: ViewGroup) {
    internal val real = container as RippleContainer

    fun a(ripple: a_2): u_2 = u_2(with(real) { ripple.hostKey.getRippleHostView() })

    companion object {
        /** The container already attached to [view]'s nearest view group, else a new one attached there. */
        @JvmStatic
        fun a(view: View): C_2 {
            var parent = view
            while (parent !is ViewGroup) parent = parent.parent as View
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (child is RippleContainer) return C_2(child)
            }
            return C_2(RippleContainer(parent.context).also { parent.addView(it) })
        }
    }
}

/**
 * Stand-in for material-ripple's StateLayer (private to the library): the hover/focus/drag overlay whose alpha
 * follows the newest such interaction still held.
 */
class F_2(@JvmField val bounded: Boolean, @JvmField val rippleAlpha: () -> Any?) {
    @JvmField val alpha = Animatable(0f)
    private val held = ArrayList<Interaction>()

    fun c(interaction: Interaction, scope: CoroutineScope) {
        when (interaction) {
            is HoverInteraction.Enter, is FocusInteraction.Focus, is DragInteraction.Start -> held.add(interaction)
            is HoverInteraction.Exit -> held.remove(interaction.enter)
            is FocusInteraction.Unfocus -> held.remove(interaction.focus)
            is DragInteraction.Stop -> held.remove(interaction.start)
            is DragInteraction.Cancel -> held.remove(interaction.start)
            else -> return
        }
        val alphas = (rippleAlpha() as h_2).real
        val target = when (held.lastOrNull()) {
            is HoverInteraction.Enter -> alphas.hoveredAlpha
            is FocusInteraction.Focus -> alphas.focusedAlpha
            is DragInteraction.Start -> alphas.draggedAlpha
            else -> 0f
        }
        scope.launch { alpha.animateTo(target) }
    }
}

/** Stand-in for material-ripple's AndroidRippleIndicationInstance: the fields its interaction collector reads. */
class a_2(
    @JvmField val f: Boolean,
    @JvmField val h: State<*>,
    @JvmField val i: State<*>,
    @JvmField val j: ViewGroup,
    @JvmField val p: () -> Unit,
) {
    internal val hostKey = object : RippleHostKey {
        override fun onResetRippleHostView() {
            l.value = null
        }
    }
    @JvmField val e = F_2(f) { i.value }
    @JvmField var k: C_2? = null
    @JvmField val l: MutableState<Any?> = mutableStateOf(null)
    @JvmField var n: Long = 0L
    @JvmField var o: Int = -1
}

/** Stand-in for material-ripple's RippleNode: the fields its interaction collector reads; presses go to J0. */
abstract class y_2(@JvmField val u: Boolean, @JvmField val r: () -> Any?) : Modifier.Node(), DrawModifierNode {
    @JvmField var v: F_2? = null
    @JvmField var y = false
    @JvmField val z = Pending()

    abstract fun J0(interaction: PressInteraction)

    /** Presses that came before the node had a size. */
    class Pending : ArrayList<PressInteraction>() {
        fun a(interaction: PressInteraction) = add(interaction)
    }
}
