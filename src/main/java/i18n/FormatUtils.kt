package i18n

import androidx.compose.runtime.mutableStateOf
import app.support.RiderSupport
import java.math.BigDecimal
import java.text.DateFormat
import java.text.NumberFormat
import java.time.Instant
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/** Language state, string tables and the number, money, date and label formats of the app. */
object FormatUtils {
  /** Text overrides from assets/apps.txt, by key. */
  @JvmField var titles: Map<String, String> = emptyMap()
  @JvmField var subtitles: Map<String, String> = emptyMap()
  @JvmField var hints: Map<String, String> = emptyMap()

  /** The string table of the current language; "" for an unknown key. */
  @JvmField var labelProvider: (String) -> String = { labels[it] ?: "" }

  @JvmField val language = MutableStateFlow(Language.ES)

  /** The signed-in user's locale from the backend, if any; it wins over [language] for number formats and gives dates their region. */
  @JvmField @Volatile var locale: Locale? = null

  @JvmField val currencyMinorUnits: MutableMap<String, Int> = ConcurrentHashMap()

  /** English texts, used for keys the current language lacks. */
  @JvmField val fallbackLabels: Map<String, String> = load(Language.EN)

  private val table = mutableStateOf(fallbackLabels)

  /** The current language's table, as snapshot state: every text read from it follows a change of language. */
  @JvmStatic
  var labels: Map<String, String>
    get() = table.value
    private set(value) {
      table.value = value
    }

  @JvmStatic
  fun setLocale(lang: Language) {
    labels = if (lang == Language.EN) fallbackLabels else load(lang)
    language.value = lang
  }

  private fun load(lang: Language): Map<String, String> {
    val stream = FormatUtils::class.java.getResourceAsStream("/strings/${lang.code}.properties") ?: return emptyMap()
    val props = Properties()
    stream.reader(Charsets.UTF_8).use { props.load(it) }
    return props.stringPropertyNames().associateWith { props.getProperty(it) }
  }

  private fun formatLocale(): Locale = locale ?: language.value.locale

  /** Dates and times speak the chosen [language], in the user's region where one is known. */
  private fun dateLocale(): Locale = Locale(language.value.code, locale?.country.orEmpty())

  @JvmStatic
  @JvmOverloads
  fun formatNumber(value: Double, decimals: Int = 0): String {
    val format = NumberFormat.getNumberInstance(formatLocale())
    format.minimumFractionDigits = decimals
    format.maximumFractionDigits = decimals
    return format.format(value)
  }

  /** [minor] is in the currency's minor units (bootstrap `minor_unit`, else 2). */
  @JvmStatic
  fun formatMoney(minor: Long, currency: String?): String {
    val digits = currency?.let { currencyMinorUnits[it] } ?: 2
    val amount = BigDecimal.valueOf(minor, digits)
    val format = NumberFormat.getNumberInstance(formatLocale())
    format.minimumFractionDigits = digits
    format.maximumFractionDigits = digits
    val symbol = currency?.let { runCatching { Currency.getInstance(it).getSymbol(formatLocale()) }.getOrDefault(it) }
    return if (symbol == null) format.format(amount) else "$symbol ${format.format(amount)}"
  }

  /** Accepts a number, a numeric string or a JSON number; anything else gives "". */
  @JvmStatic
  fun formatMoney(amount: Any?, currency: String?): String {
    val value = when (amount) {
      is Number -> amount.toDouble()
      is JsonPrimitive -> amount.doubleOrNull
      is String -> amount.toDoubleOrNull()
      else -> null
    } ?: return ""
    return formatMoney(Math.round(value), currency)
  }

  @JvmStatic
  fun formatAmount(minor: Long?, currency: String?): String = formatMoney(minor ?: 0L, currency)

  @JvmStatic
  fun formatUnits(minor: Long, currency: String?): String = formatMoney(minor, currency)

  /** Digits after the decimal point of [currency] (bootstrap `minor_unit`, else 2). */
  @JvmStatic
  fun fractionDigits(currency: String?): Int = currency?.let { currencyMinorUnits[it] } ?: 2

  /**
   * A wallet amount: [minor] counted in [unitValue] parts of one unit (100 by default), then the
   * unit's name, e.g. 12345 with unit value 100 gives "123.45 ABTX".
   */
  @JvmStatic
  fun formatAmount(minor: Long, unit: String?, unitValue: Long): String {
    val scale = if (unitValue > 1) Math.round(Math.log10(unitValue.toDouble())).toInt() else 0
    val value = if (unitValue > 1) minor.toDouble() / unitValue else minor.toDouble()
    val text = formatNumber(value, if (minor % maxOf(unitValue, 1L) == 0L) 0 else scale)
    return if (unit.isNullOrEmpty()) text else "$text $unit"
  }

  /** The available balance of a wallet object (`available`, `currency`, `unit_value`). */
  @JvmStatic
  fun formatBalance(wallet: JsonObject?): String {
    val available = (wallet?.get("available") as? JsonPrimitive)?.longOrNull ?: 0L
    val currency = (wallet?.get("currency") as? JsonPrimitive)?.contentOrNull
    val unitValue = (wallet?.get("unit_value") as? JsonPrimitive)?.longOrNull
    return if (unitValue != null) formatAmount(available, currency, unitValue) else formatMoney(available, currency)
  }

  @JvmStatic
  fun formatDistance(meters: Number?): String {
    val m = meters?.toDouble() ?: return ""
    return if (m < 1000) formatNumber(Math.round(m).toDouble()) + " m"
    else formatNumber(m / 1000, if (m < 10000) 1 else 0) + " km"
  }

  private fun toDate(value: Any?): Date? = when (value) {
    is Number -> Date(value.toLong())
    is String -> runCatching { Date.from(Instant.parse(value)) }.getOrNull()
    is Date -> value
    else -> null
  }

  /** Date and time of an ISO-8601 instant or epoch milliseconds; "" when unreadable. */
  @JvmStatic
  fun formatDate(value: Any?): String {
    val date = toDate(value) ?: return ""
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, dateLocale()).format(date)
  }

  /** Time of day of an ISO-8601 instant or epoch milliseconds; "" when unreadable. */
  @JvmStatic
  fun formatTime(value: Any?): String {
    val date = toDate(value) ?: return ""
    return DateFormat.getTimeInstance(DateFormat.SHORT, dateLocale()).format(date)
  }

  /** The text of "prefix.value", or null when the value or its text is missing. */
  @JvmStatic
  fun lookup(prefix: String, value: String?): String? {
    val key = "$prefix.${value ?: return null}"
    return if (RiderSupport.has(key)) RiderSupport.translate(key) else null
  }

  /** The text of "prefix.value"; else [fallback]; else the value itself. */
  @JvmStatic
  @JvmOverloads
  fun enumLabel(prefix: String, value: String?, fallback: String? = null): String =
    lookup(prefix, value) ?: fallback ?: value ?: ""
}
