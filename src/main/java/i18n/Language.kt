package i18n

import java.util.Locale
import kotlin.enums.EnumEntries

/** The languages the app ships texts for; [code] is the tag sent to the backend. */
enum class Language(@JvmField val code: String, @JvmField val label: String) {
  ES("es", "Español"),
  EN("en", "English");

  val locale: Locale get() = Locale.forLanguageTag(code)

  companion object {
    @JvmField val ENTRIES: EnumEntries<Language> = entries

    /** Matches "pt_BR", "pt-br" or "pt" against the listed codes, then by primary subtag. */
    @JvmStatic
    fun find(tag: String?): Language? {
      val code = tag?.lowercase(Locale.ROOT)?.replace('_', '-') ?: return null
      val primary = code.substringBefore('-')
      return entries.firstOrNull { it.code == code }
        ?: entries.firstOrNull { it.code == primary }
        ?: entries.firstOrNull { it.code.substringBefore('-') == primary }
    }
  }
}

/** The name AppSession gives the same enum. */
typealias LocaleSupport = Language
