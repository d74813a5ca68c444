package rider

import i18n.FormatUtils
import okhttp3.Request

/** Request decoration without state: adds the language the app shows (Accept-Language). */
class StatelessAction(val kind: Int) : (Request.Builder) -> Unit {
  override fun invoke(builder: Request.Builder) {
    builder.header("Accept-Language", FormatUtils.language.value.code)
  }
}
