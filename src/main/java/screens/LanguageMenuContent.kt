package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.map.ComposeWidgets
import app.session.AppSession
import i18n.FormatUtils
import i18n.Language

/** The language dialog's list: picking one switches the texts, keeps the choice and closes the dialog. */
class LanguageMenuContent(
  private val core: AppSession, private val language: State<*>, private val menuOpen: MutableState<Any?>, private val kind: Int,
) : i3.f_2 {
  override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
    val composer = p2 as Composer
    for (lang in Language.entries) {
      ComposeWidgets.SelectableItem(lang.label, language.value == lang, {
        FormatUtils.setLocale(lang)
        core.prefs.put("lang", lang.code)
        menuOpen.value = false
      }, null, composer, 0)
    }
    return Unit
  }
}
