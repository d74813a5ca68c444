package i18n

import java.util.Locale

/** The languages the app ships texts for; [code] is the tag sent to the backend. */
enum class LocaleSupport(@JvmField val code: String, @JvmField val label: String) {
  ES("es", "Español"),
  EN("en", "English");

  val locale: Locale get() = Locale.forLanguageTag(code)

  companion object {
    /** Matches "pt_BR", "pt-br" or "pt" against the listed codes, then by primary subtag. */
    @JvmStatic
    fun find(tag: String?): LocaleSupport? {
      val code = tag?.lowercase(Locale.ROOT)?.replace('_', '-') ?: return null
      val primary = code.substringBefore('-')
      return entries.firstOrNull { it.code == code }
        ?: entries.firstOrNull { it.code == primary }
        ?: entries.firstOrNull { it.code.substringBefore('-') == primary }
    }
  }
}
