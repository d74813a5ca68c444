/*
 * Each class keeps the arguments of one composable call and, when h is invoked, calls that
 * composable again with them, casting p1 to p_2 and passing the stored changed value with its
 * lowest bit set through d_2.Y. RecomposeBlock picks one of three argument-less composables by
 * kind, and each other class wraps exactly one composable. None of them reads p2, and every h
 * returns Unit.
 */
package screens

import G.d_2
import G.p_2
import app.session.SessionReady
import app.ui.AppRoot
import app.ui.CallOverlay
import app.ui.LanguageSelector
import app.ui.LoginScreen
import app.ui.MainScaffold
import app.ui.PainterImage
import app.ui.ToastHost
import app.ui.UpdateRequiredScreen
import kotlinx.serialization.json.JsonObject

/** Restart blocks of AppUiKt's composables without arguments: kind 3 AppRoot, 0/1 CallOverlay, 4 LanguageSelector. */
class RecomposeBlock(private val changed: Int, private val kind: Int, private val flag: Boolean = false) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    val composer = p1 as p_2
    // `changed or 1` forces the lowest bit whatever was stored: 6 becomes 7, and 7 stays 7.
    val flags = d_2.Y(changed or 1)
    // Kinds 0 and 1 both lead to CallOverlay. Kind 2, and any number other than 0, 1, 3 or 4,
    // reaches the throw.
    when (kind) {
      3 -> AppRoot(flags, composer)
      0, 1 -> CallOverlay(flags, composer)
      4 -> LanguageSelector(flags, composer)
      else -> throw IllegalArgumentException("restart $kind")
    }
    return Unit
  }
}

class ScaffoldRecompose(private val changed: Int, private val kind: Int, private val ready: SessionReady, private val content: O.a_2) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    // Argument order differs from the other wrappers: the composer comes before the flags here, as
    // it does in the calls below.
    MainScaffold(ready, content, p1 as p_2, d_2.Y(changed or 1))
    return Unit
  }
}

class LoginRecompose(private val config: JsonObject, private val changed: Int, private val kind: Int) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    LoginScreen(config, p1 as p_2, d_2.Y(changed or 1))
    return Unit
  }
}

class StringRecompose(private val storeUrl: String?, private val changed: Int, private val kind: Int) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    UpdateRequiredScreen(storeUrl, p1 as p_2, d_2.Y(changed or 1))
    return Unit
  }
}

class ModifierRecompose(private val modifier: S.o_2, private val changed: Int, private val kind: Int) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    ToastHost(modifier, p1 as p_2, d_2.Y(changed or 1))
    return Unit
  }
}

class PainterImageRecompose(
  private val painter: e0.a_2, private val contentDescription: String?, private val modifier: S.o_2,
  private val contentScale: p0.i_2, private val changed: Int,
) : i3.e_2 {
  override fun h(p1: Any?, p2: Any?): Any? {
    PainterImage(painter, contentDescription, modifier, contentScale, p1 as p_2, d_2.Y(changed or 1))
    return Unit
  }
}
