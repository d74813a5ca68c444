package screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.screens.PaymentMethodContent
import app.session.AppSession

/**
 * The language dialog's list (PaymentMethodContent mode 0): picking one switches the texts, keeps the choice, rebuilds
 * the notification channels and closes the dialog.
 */
class LanguageMenuContent(
  core: AppSession, private val language: State<*>, menuOpen: MutableState<Any?>, kind: Int,
) : i3.f_2 {
  private val content = PaymentMethodContent(core, G.d0_2.of(object : MutableState<Any?> {
    override var value: Any?
      get() = language.value
      set(_) {}
    override fun component1(): Any? = language.value
    override fun component2(): (Any?) -> Unit = {}
  }), G.d0_2.of(menuOpen), kind)

  override fun g(p1: Any?, p2: Any?, p3: Any?): Any? = content.g(r.t_2.b, p2, p3)
}
