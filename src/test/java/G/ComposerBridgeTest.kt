package G

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.screens.PlaceholderContent
import app.support.RiderSupport
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A first-commit Java composable (G.p_2 composer) shows its text through the runtime bridge. */
@RunWith(RobolectricTestRunner::class)
class ComposerBridgeTest {
    @Test
    fun javaComposableTextOnScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val passes = mutableIntStateOf(0)
        activity.setContent {
            Column {
                val content = O.f_2.b(0x706c6163, PlaceholderContent(), p_2.of(currentComposer))
                content.h(currentComposer, 0)
                Text("pass ${passes.intValue}")
            }
        }
        idle()
        val root = composeRoot(activity.window.decorView)
        val placeholder = RiderSupport.getLocalizedString("chat.placeholder")
        assertNotNull("Java text on screen", find(root, placeholder))

        passes.intValue = 1
        idle()
        assertNotNull("recomposed", find(root, "pass 1"))
        assertNotNull("Java text after recomposition", find(root, placeholder))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun composeRoot(v: View): ViewRootForTest =
        if (v is ViewRootForTest) v
        else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOf { i ->
            runCatching { composeRoot((v as ViewGroup).getChildAt(i)) }.getOrNull()
        }

    private fun find(root: ViewRootForTest, text: String): SemanticsNode? {
        fun walk(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n
            else n.children.firstNotNullOfOrNull { walk(it) }
        return walk(root.semanticsOwner.rootSemanticsNode)
    }
}
