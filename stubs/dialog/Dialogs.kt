package dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import java.util.UUID

/**
 * Stand-in for ui.window's internal DialogWrapper, through public API: a ComponentDialog whose content is a
 * compose view composed under the caller's composition ([layout]).
 */
class DialogWrapper(
    private var onDismissRequest: Function0<*>,
    private var properties: DialogProperties,
    composeView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
) : ComponentDialog(composeView.context) {
    val layout = DialogLayout(context)

    init {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        layout.view.setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
        layout.view.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setContentView(layout.view)
        updateParameters(onDismissRequest, properties, layoutDirection)
        onBackPressedDispatcher.addCallback(this) {
            if (this@DialogWrapper.properties.dismissOnBackPress) onDismissRequest.invoke()
        }
    }

    fun updateParameters(onDismissRequest: Function0<*>, properties: DialogProperties, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        // Only the outside-tap, width and direction settings reach the window here, while the
        // library's DialogWrapper also applies properties.securePolicy as the window's secure flag
        // and decorFitsSystemWindows.
        setCanceledOnTouchOutside(properties.dismissOnClickOutside)
        layout.view.layoutDirection = if (layoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        if (properties.usePlatformDefaultWidth) {
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** A tap outside asks the caller to dismiss; the caller decides. */
    override fun cancel() {
        if (properties.dismissOnClickOutside) onDismissRequest.invoke()
    }

    fun disposeComposition() = layout.view.disposeComposition()
}

/** ui.window's internal DialogLayout as the dialog code drives it: its content state and composition. */
class DialogLayout(context: Context) {
    val view = Host(context)
    val content: G.d0_2 get() = view.content
    var parentContext: CompositionContext? = null
        private set
    var createOnAttach: Boolean
        get() = view.createOnAttach
        set(value) { view.createOnAttach = value }
    val isAttachedToWindow: Boolean get() = view.isAttachedToWindow

    fun setParentCompositionContext(parent: CompositionContext?) {
        parentContext = parent
        view.setParentCompositionContext(parent)
    }

    fun createComposition() = view.createComposition()

    class Host(context: Context) : AbstractComposeView(context) {
        val content: G.d0_2 = G.l0_2(null, structuralEqualityPolicy())
        var createOnAttach = false

        override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = createOnAttach

        @Composable
        override fun Content() {
            @Suppress("UNCHECKED_CAST")
            (content.value as? @Composable () -> Unit)?.invoke()
        }
    }
}

/** The dialog layout's measure policy: children measured with the window's constraints, the box as large as the largest. */
class DialogMeasurePolicy private constructor() : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        return layout(width, height) { placeables.forEach { it.placeRelative(0, 0) } }
    }

    companion object {
        @JvmField val INSTANCE = DialogMeasurePolicy()
    }
}

/** The dialog id's initializer (rememberSaveable { UUID.randomUUID() }). */
object DialogLambdas {
    @JvmField val RANDOM_UUID: Function0<UUID> = { UUID.randomUUID() }
}

/** The dialog's DisposableEffect: shown while in composition, dismissed and its composition disposed on leaving. */
class DialogDisposer(private val wrapper: DialogWrapper, private val kind: Int) : i3.c_2 {
    override fun i(p1: Any?): Any {
        wrapper.show()
        return object : DisposableEffectResult {
            override fun dispose() {
                wrapper.dismiss()
                wrapper.disposeComposition()
            }
        }
    }
}

/** The dialog's SideEffect: hands the latest dismiss callback, properties and direction to the window. */
class DialogUpdater(
    private val wrapper: DialogWrapper, private val onDismissRequest: Function0<*>, private val properties: DialogProperties,
    private val layoutDirection: LayoutDirection, private val kind: Int,
) : i3.a_2 {
    override fun a(): Any {
        wrapper.updateParameters(onDismissRequest, properties, layoutDirection)
        return Unit
    }
}
