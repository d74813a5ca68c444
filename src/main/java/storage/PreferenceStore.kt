package storage

import android.content.Context

/** String preferences of the app on SharedPreferences. */
class PreferenceStore(context: Context, val version: Int) {
  private val prefs = context.getSharedPreferences("app.prefs.v$version", Context.MODE_PRIVATE)

  fun get(key: String): String? = prefs.getString(key, null)

  fun put(key: String, value: String?) {
    prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
  }

  fun getString(key: String): String? = get(key)

  fun putString(key: String, value: String?) = put(key, value)

  /** Remembers the user's last choice for [key] (e.g. the payment method); null keeps the old one. */
  fun record(key: String, value: String?) {
    if (value != null) put(key, value)
  }
}
